/*
 * Builds the virtual node tree for a profile form that edits one child's avatar, nickname, name,
 * gender, birthday, height and weight. Text inputs write straight into the shared user object. The
 * gender and birthday rows only call the supplied callbacks, and the popups they open are shown or
 * hidden from the sexShow and datePopup refs. The caller owns all of this state, and a render
 * reads the ref values once, so the tree must be built again to show changes.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.looseToNumber
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * The constructor takes the render context: the user being edited, callbacks for each action, and
 * two refs that drive popup visibility. Being a function type lets an instance act directly as a
 * render function.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
internal class PersonAddContent(
  val selectImage: () -> Unit,
  val user: UserInfo1,
  val showSexPopup: () -> Unit,
  val showDatePopup: () -> Unit,
  val editChildren: () -> Unit,
  val sexShow: Ref<Boolean>,
  val closeSexPopup: () -> Unit,
  val dataConfirm: (String) -> Unit,
  val datePopup: Ref<Boolean>
) : () -> Any? {
  /**
   * Returns a single root view holding the header, the form list, the bottom button, a spacer and
   * both popups. Every value is read from user and the refs at the moment of the call.
   */
  override fun invoke(): Any? {
    // Each custom component is resolved by its tag name, paired with its generated class, before
    // any node can reference it.
    var _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass)
    var _component_dialog_mask = resolveEasyComponent("dialog-mask", GenComponentsDialogMaskDialogMaskClass)
    var _component_datetime_picker = resolveEasyComponent("datetime-picker", GenComponentsDatetimePickerDatetimePickerClass)
    // Where a node has a trailing number and name array, the array lists the props that change
    // between renders, such as src, modelValue or show. Other props are treated as static.
    return createElementVNode("view", utsMapOf("class" to "main page_bg"), utsArrayOf(
      createVNode(_component_navbar),
      createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
      createElementVNode("view", utsMapOf("class" to "main_content"), utsArrayOf(
        createElementVNode("text", utsMapOf("class" to "title"), "人员管理"),
        createElementVNode("view", utsMapOf("class" to "image_box"), utsArrayOf(
          createElementVNode("image", utsMapOf("class" to "overlay_img", "src" to "/static/image/tabbar/my/circle.png")),
          createElementVNode("image", utsMapOf(
            "onClick" to selectImage,
            "class" to "image",
            "src" to user.avatar
          ), null, 8, utsArrayOf(
            "src"
          ))
        )),
        createElementVNode("view", utsMapOf("class" to "list_box"), utsArrayOf(
          createElementVNode("view", utsMapOf("class" to "row _flex"), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "呢称"),
            createElementVNode("input", utsMapOf(
              "class" to "value",
              "modelValue" to user.nickname,
              "onInput" to fun(event: UniInputEvent){
          // The input caps the text at 6 characters. The handler writes the raw text back into
          // user, so the next render shows it as modelValue.
          user.nickname = event.detail.value
        },
              "maxlength" to 6
            ), null, 40, utsArrayOf(
              "modelValue",
              "onInput"
            ))
          )),
          createElementVNode("view", utsMapOf("class" to "row _flex"), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "宝贝名称"),
            createElementVNode("input", utsMapOf(
              "class" to "value",
              "modelValue" to user.real_name,
              "onInput" to fun(event: UniInputEvent){
          // This uses the same two-way pattern as nickname, but targets real_name, also limited to
          // 6 characters.
          user.real_name = event.detail.value
        },
              "maxlength" to 6
            ), null, 40, utsArrayOf(
              "modelValue",
              "onInput"
            ))
          )),
          createElementVNode("view", utsMapOf(
            "class" to "row _flex",
            "onClick" to showSexPopup
          ), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "性别"),
            createElementVNode("text", utsMapOf("class" to "value"), toDisplayString(if (user.gender == "1") {
      "男生"
    } else {
      "女生"
    }), 1),
            createElementVNode("text", utsMapOf("class" to "iconfont _fff"), "\ue651")
          )),
          createElementVNode("view", utsMapOf(
            "class" to "row _flex",
            "onClick" to showDatePopup
          ), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "生日"),
            createElementVNode("text", utsMapOf("class" to "value"), toDisplayString(user.birthdate), 1),
            createElementVNode("text", utsMapOf("class" to "iconfont _fff"), "\ue651")
          )),
          createElementVNode("view", utsMapOf("class" to "row _flex"), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "身高"),
            createElementVNode("input", utsMapOf(
              "class" to "value",
              "type" to "number",
              "modelValue" to user.height,
              "onInput" to fun(event: UniInputEvent){
          // The input is typed as a number and limited to 3 characters. looseToNumber turns the
          // text into a number before storing it, so "152" is stored as 152, not as a string.
          user.height = looseToNumber(event.detail.value)
        },
              "maxlength" to 3
            ), null, 40, utsArrayOf(
              "modelValue",
              "onInput"
            ))
          )),
          createElementVNode("view", utsMapOf("class" to "row _flex"), utsArrayOf(
            createElementVNode("text", utsMapOf("class" to "label"), "体重"),
            createElementVNode("input", utsMapOf(
              "class" to "value",
              "type" to "number",
              "modelValue" to user.weight,
              "onInput" to fun(event: UniInputEvent){
          // Weight follows the same path as height: up to 3 digits, converted with looseToNumber
          // and then stored on user.
          user.weight = looseToNumber(event.detail.value)
        },
              "maxlength" to 3
            ), null, 40, utsArrayOf(
              "modelValue",
              "onInput"
            ))
          ))
        ))
      )),
      createElementVNode("view", utsMapOf("class" to "btm_btn flex_c"), utsArrayOf(
        createElementVNode("view", utsMapOf(
          "class" to "btn flex_c",
          "onClick" to editChildren
        ), utsArrayOf(
          createElementVNode("text", utsMapOf(
            "class" to "iconfont _fff",
            "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))
          ), "\ue643", 4)
        ))
      )),
      createElementVNode("view", utsMapOf("class" to "perch")),
      createVNode(_component_dialog_mask, utsMapOf(
        "show" to sexShow.value,
        "onClose" to closeSexPopup
      ), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
          // The slot fills the mask with the gender panel. The empty click handler with the stop
          // modifier keeps taps inside the panel from reaching the mask beneath it.
          return utsArrayOf(
            createElementVNode("view", utsMapOf(
              "class" to "popup_content popup_bg",
              "onClick" to withModifiers({
            }, utsArrayOf(
              "stop"
            ))
            ), utsArrayOf(
              createElementVNode("text", utsMapOf("class" to "title"), "性别"),
              createElementVNode("view", utsMapOf("class" to "sm_btn _flex"), utsArrayOf(
                createElementVNode("text", utsMapOf(
                  "class" to normalizeClass(utsArrayOf(
                    "label",
                    utsMapOf("active_label" to (user.gender == "1"))
                  )),
                  "onClick" to fun(){
              // Choosing a gender only sets the code and leaves the popup open, and the "1"/"2"
              // codes drive the active_label class. The summary row shows "男生" only for "1", so
              // any other value, including an empty one, appears as "女生".
              user.gender = "1"
            }
                ), "男生", 10, utsArrayOf(
                  "onClick"
                )),
                createElementVNode("text", utsMapOf(
                  "class" to normalizeClass(utsArrayOf(
                    "label",
                    utsMapOf("active_label" to (user.gender == "2"))
                  )),
                  "onClick" to fun(){
              // The "完成" button closes the popup through closeSexPopup. The datetime picker after
              // this panel receives user.birthdate and passes the chosen value to dataConfirm,
              // which must update the birthday and datePopup itself.
              user.gender = "2"
            }
                ), "女生", 10, utsArrayOf(
                  "onClick"
                ))
              )),
              createElementVNode("text", utsMapOf(
                "class" to "btn",
                "onClick" to closeSexPopup
              ), "完成")
            ), 8, utsArrayOf(
              "onClick"
            ))
          )
        }), "_" to 1), 8, utsArrayOf(
        "show"
      )),
      createVNode(_component_datetime_picker, utsMapOf(
        "onConfirm" to dataConfirm,
        "birthday" to user.birthdate,
        "show" to datePopup.value
      ), null, 8, utsArrayOf(
        "birthday",
        "show"
      ))
    ));
  }
}
