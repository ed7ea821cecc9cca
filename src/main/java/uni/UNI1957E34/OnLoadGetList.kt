/*
 * Page onLoad callback that ignores its options and only calls getList.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.OnLoadOptions

class OnLoadGetList(private val getList:() -> Unit):(OnLoadOptions) -> Unit {

    override fun invoke(_options: OnLoadOptions) {
        getList()
    }
}
