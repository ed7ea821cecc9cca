/*
 * Builds the reactive state and handlers for a page that lists sharing relations, lets the user
 * pick a relation label, look up another user by phone number and bind or unbind them. The
 * reactive list is filled by gen_getList_fn, which bindListApi feeds, and the same list object
 * goes to GetListAction and ShareRender. The lookup flow runs in order: showBind queries
 * getUserPhoneApi and fills userId and nickname, then bind sends them with the chosen relation to
 * bindApi. closePopup clears that lookup state again. The top-level gen_*_fn functions take the
 * refs they change as parameters instead of capturing them.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.hideModal as uni_hideModal
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniModal.HideModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val GenPagesShareShareSetup: (__props: GenPagesShareShare) -> Any? = fun(__props): Any? {
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as GenPagesShareShare
    val _cache = __ins.renderCache
    // The array object itself is shared with GetListAction and the render, so reloads must change
    // it in place rather than replace it.
    val list = reactive(UTSArray<SharingRelation>())
    val getList = GetListAction(list)
    // 关系选择弹窗
    val show_select = ref<Boolean>(false)
    fun gen_showSelect_fn() {
        show_select.value = true
    }
    val showSelect = ::gen_showSelect_fn
    val closeSelect = CloseSelectAction(show_select)
    // 数据
    val selectItems = reactive(utsArrayOf(
        SelectItem("爸爸", "1"),
        SelectItem("妈妈", "2"),
        SelectItem("其他", "3")
    ))
    val selected = ref<String>("1")
    val relation = ref<String>("")
    // With immediate set, relation already holds "爸爸" at setup because selected starts at "1";
    // picking "3" sets it to "其他", and a value with no matching item leaves relation unchanged.
    watch(selected, fun(val1: String, _){
        val item = selectItems.find(fun(item): Boolean {
            return item.value == val1
        }
        )
        if (item != null) {
            relation.value = item.label
        }
    }
    , WatchOptions(immediate = true))
    fun gen_selectItem_fn(s: String) {
        selected.value = s
        closeSelect()
    }
    val selectItem = ::gen_selectItem_fn
    // ------------弹窗部分---------------------
    val showPopup = ref<Boolean>(false)
    val phoneNumber = ref<String>("")
    val nickname = ref<String>("")
    // -1 marks that no user has been found; both showBind and closePopup reset to it.
    val userId = ref<Number>(-1)
    // 弹窗
    val show_bind = ref<Boolean>(false)
    val openPopup = OpenPopupAction(showPopup)
    val closePopup = ClosePopupAction(showPopup, userId, nickname, show_bind)
    fun gen_showBind_fn() {
        // The reset runs before validation, so an invalid number or a failed lookup leaves no
        // earlier user behind and keeps the bind section hidden.
        userId.value = -1
        nickname.value = ""
        show_bind.value = false
        // The pattern accepts exactly 11 digits starting with 1 whose second digit is 3 to 9, so
        // "13812345678" passes and "12812345678" fails.
        val fishPreg = UTSRegExp("^1[3-9]\\d{9}$", "")
        if (!fishPreg.test(phoneNumber.value)) {
            uni_showToast(ShowToastOptions(title = "请输入正确的手机号码", icon = "none"))
            return
        }
        getUserPhoneApi(object : UTSJSONObject() {
            var mobile = phoneNumber.value
        }).then(fun(res){
            val data = res.get("data")
            // A null data field means no matching user, and show_bind stays false from the reset
            // above.
            if (data == null) {
                uni_showToast(ShowToastOptions(title = "未查到该用户", icon = "none"))
                return
            }
            val user = data as UTSJSONObject
            userId.value = user.getNumber("id")!!
            nickname.value = user.getString("nickname")!!
            show_bind.value = true
            console.log("查询列表", res)
        }
        ).`catch`(fun(error){
            uni_showToast(ShowToastOptions(title = "查询失败，请重试", icon = "none"))
            console.log("error", error)
        }
        )
    }
    val showBind = ::gen_showBind_fn
    val bind = BindAction(userId, relation, closePopup, getList)
    fun gen_unbind_fn(item: SharingRelation) {
        // unbindApi runs only after the user confirms. The list reloads only when the response
        // code is 200, and any other code shows no message.
        uni_showModal(ShowModalOptions(title = "提示", content = "确定要解绑 ${item.relation} 吗？", success = fun(res){
            if (res.confirm) {
                uni_hideModal(HideModalOptions())
                unbindApi(object : UTSJSONObject() {
                    val shareid = item.id
                }).then(fun(res){
                    if (res.getNumber("code") == 200) {
                        uni_showToast(ShowToastOptions(title = "解绑成功", icon = "none"))
                        getList()
                    }
                }).`catch`(fun(error){
                    println("error" + " " + error + "")
                    uni_showToast(ShowToastOptions(title = "解绑失败", icon = "none"))
                })
            }
        }
        ))
    }
    val unbind = ::gen_unbind_fn
    onLoad(OnLoadGetList(getList))
    return ShareRender(list, openPopup, showPopup, unbind, show_bind, phoneNumber, showBind, nickname, showSelect, relation, show_select, selectItems, bind, closePopup, selected, selectItem)
}
// 调用绑定列表接口
fun gen_getList_fn(list: UTSArray<SharingRelation>) {
    bindListApi()
        .then(fun(res){
            // The cast assumes the response data is an array of objects, and each field read below
            // uses !! and expects every field to be present.
            val data = res["data"] as UTSArray<UTSJSONObject>
            // 定义转换后的数组（正确指定类型为 SharingRelation）
            val newRelations = UTSArray<SharingRelation>()
            // The list is emptied first, so the splice below inserts the new items at index 0;
            // with 3 old rows and 2 new ones, length goes 3 to 0 to 2.
            list.length = 0
            for (item in data) {
                val id = item.getNumber("id")!!
                val relation = item.getString("relation")!!
                val sharerUserid = item.getString("sharer_userid")!!
                val userid = item.getString("userid")!!
                val shareTime = item.getString("share_time")!!
                newRelations.push(SharingRelation(id, relation, sharerUserid, userid, shareTime))
            }
            // Spreading into splice fills the shared reactive array in place, so everything
            // holding that same array sees the new rows.
            list.splice(0, list.length, *toRaw(newRelations).toTypedArray())
        }
        )
}
fun gen_closeSelect_fn(show_select: Ref<Boolean>) {
    show_select.value = false
}
fun gen_openPopup_fn(showPopup: Ref<Boolean>) {
    showPopup.value = true
}
/**
 * This undoes everything showBind sets, so reopening the popup starts with no found user.
 */
fun gen_closePopup_fn(showPopup: Ref<Boolean>, userId: Ref<Number>, nickname: Ref<String>, show_bind: Ref<Boolean>) {
    showPopup.value = false
    userId.value = -1
    nickname.value = ""
    show_bind.value = false
}
fun gen_bind_fn(userId: Ref<Number>, relation: Ref<String>, closePopup: () -> Unit, getList: () -> Unit) {
    // The relation is read once before the request, so the body holds the label chosen at call
    // time.
    val relationValue = relation.value
    bindApi(object : UTSJSONObject() {
        var userid = userId.value
        var relation = relationValue
    }).then(fun(res){
        uni_showToast(ShowToastOptions(title = "绑定成功", icon = "none"))
        // The popup closes and the list reloads after 1000 ms, so the success toast is shown
        // first.
        setTimeout(BindSuccessAction(closePopup, getList), 1000)
    }
    ).`catch`(fun(error){
        uni_showToast(ShowToastOptions(title = "绑定失败，请重试", icon = "none"))
        console.log("error", error)
    }
    )
}
