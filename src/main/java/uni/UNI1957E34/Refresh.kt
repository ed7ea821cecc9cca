/*
 * Wraps the refresh handler as a no-argument callable; each invoke hands the freshFlag ref and the
 * two stored callbacks, getAd then getSoundList, to gen_refresh_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

// 刷新事件
internal class Refresh : Function0<Unit> {
    private val freshFlag: Ref<Boolean>
    private val getAd: () -> Unit
    private val getSoundList: () -> Unit
    constructor(freshFlag: Ref<Boolean>, getAd: () -> Unit, getSoundList: () -> Unit) {
        this.freshFlag = freshFlag
        this.getAd = getAd
        this.getSoundList = getSoundList
    }
    override fun invoke() {
        gen_refresh_fn(freshFlag, getAd, getSoundList)
    }
}
