/*
 * Binds the date picker's visibility ref into a no-argument callback that passes it to
 * gen_changeIs_show_picker_fn.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref

class ShowPickerChangeRef : Function0<Unit> {
    constructor(isShowPicker: Ref<Boolean>){
        this.isShowPicker = isShowPicker
    }
    private var isShowPicker: Ref<Boolean>
    override fun invoke(): Unit {
        gen_changeIs_show_picker_fn(isShowPicker)
    }
}
