/*
 * Chooses the device animation from movement: 0 gives the sleep GIF, -1 gives an empty path, and
 * any other value gives the move GIF.
 */
package uni.app

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.numberEquals

internal class GifSrcGetter(private val movement: Ref<Number>) : () -> String {
    override operator fun invoke(): String {
        var res = "";
        if (numberEquals(movement.value, 0)) {
            res = "/static/image/tabbar/device/sleep.gif";
        } else if (numberEquals(movement.value, -1)) {
            res = "";
        } else {
            res = "/static/image/tabbar/device/move.gif";
        }
        return res;
    }
}
