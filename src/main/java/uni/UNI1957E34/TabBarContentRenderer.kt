/*
 * Builds the main tab screen's virtual node tree: a stack of tab pages, a bottom tab bar and an
 * agreement dialog. The class is itself a function returning a VNode, so it can serve as a render
 * function. Each call reads the current values of selectedIndex, reportIndex and deviceFirstShow,
 * so the output reflects the state at call time. A tab page is created only once its tabList entry
 * has a truthy init flag, and after that it stays mounted and is hidden through visibility. Tab
 * clicks are forwarded to onTabClick, and this class never writes selectedIndex itself.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Tab 栏内容渲染器
 * 负责渲染 Tab 页面内容和底部 Tab Bar
 */
class TabBarContentRenderer(
    private val tabList: UTSArray<ListItem1>,
    private val selectedIndex: Ref<Number>,
    private val reportIndex: Ref<Number>,
    private val deviceFirstShow: Ref<Boolean>,
    private val checkDialog: Ref<GenComponentsDialogAgreementDialogAgreement?>,
    private val onTabClick: (Number) -> Unit
) : () -> VNode {
    
    /**
     * Resolves the dialog component on every render. Its "ref" is bound to the checkDialog Ref, so
     * the framework stores the mounted dialog instance there for other code holding that Ref.
     * Patch flag 512 keeps the node in patching so that ref stays current.
     */
    override fun invoke(): VNode {
        val _component_dialog_agreement = resolveEasyComponent("dialog-agreement", GenComponentsDialogAgreementDialogAgreementClass)
        return createElementVNode("view", utsMapOf("class" to "tabs"), utsArrayOf(
            renderTabViews(),
            renderTabBar(),
            createVNode(_component_dialog_agreement, utsMapOf(
                "ref_key" to "checkDialog",
                "ref" to checkDialog
            ), null, 512)
        ))
    }

    /**
     * For each of the five keys, the page is built when tabList[key].init is truthy. Otherwise a
     * "v-if" comment placeholder holds its slot, so the sibling positions never shift. Every built
     * page stays in the tree, and only its visibility changes, so hidden pages keep their state.
     * For example, with selectedIndex 2 and all pages initialised, the Device page is "visible"
     * and the other four are "hidden". tabList must have at least five entries, or the indexing
     * fails.
     */
    private fun renderTabViews(): VNode {
        return createElementVNode("view", utsMapOf(
            "ref" to "tabview",
            "class" to "tab-view"
        ), utsArrayOf(
            if (isTrue(tabList[TAB_KEY_HOME].init)) {
                // Patch flag 8 together with the listed prop names tells the patcher that only
                // selectedIndex and style change between renders. The key keeps the page's
                // identity stable.
                createVNode(unref(GenPagesTabPageIndexIndexClass), utsMapOf(
                    "key" to TAB_KEY_HOME,
                    "selectedIndex" to selectedIndex.value,
                    "ref" to "tab1",
                    "class" to "tab-page",
                    "style" to normalizeStyle(utsMapOf(
                        "visibility" to if (numberEquals(selectedIndex.value, TAB_KEY_HOME)) "visible" else "hidden"
                    ))
                ), null, 8, utsArrayOf("selectedIndex", "style"))
            } else createCommentVNode("v-if", true),
            
            if (isTrue(tabList[TAB_KEY_REPORT].init)) {
                // onSelectIndex lets the report page switch tabs through the same onTabClick
                // callback that the tab bar uses.
                createVNode(unref(GenPagesTabPageReportReportClass), utsMapOf(
                    "key" to TAB_KEY_REPORT,
                    "selectedIndex" to selectedIndex.value,
                    "onSelectIndex" to { index: Number -> onTabClick(index) },
                    "reportIndex" to reportIndex.value,
                    "ref" to "tab3",
                    "class" to "tab-page",
                    "style" to normalizeStyle(utsMapOf(
                        "visibility" to if (numberEquals(selectedIndex.value, TAB_KEY_REPORT)) "visible" else "hidden"
                    ))
                ), null, 8, utsArrayOf("selectedIndex", "onSelectIndex", "reportIndex", "style"))
            } else createCommentVNode("v-if", true),
            
            if (isTrue(tabList[TAB_KEY_DEVICE].init)) {
                // firstShow is a snapshot of deviceFirstShow at render time, and it updates on the
                // next render.
                createVNode(unref(GenPagesTabPageDeviceDeviceClass), utsMapOf(
                    "key" to TAB_KEY_DEVICE,
                    "selectedIndex" to selectedIndex.value,
                    "firstShow" to deviceFirstShow.value,
                    "ref" to "tab4",
                    "class" to "tab-page",
                    "style" to normalizeStyle(utsMapOf(
                        "visibility" to if (numberEquals(selectedIndex.value, TAB_KEY_DEVICE)) "visible" else "hidden"
                    ))
                ), null, 8, utsArrayOf("selectedIndex", "firstShow", "style"))
            } else createCommentVNode("v-if", true),
            
            if (isTrue(tabList[TAB_KEY_SLEEP].init)) {
                createVNode(unref(GenPagesTabPageSleepSleepClass), utsMapOf(
                    "key" to TAB_KEY_SLEEP,
                    "selectedIndex" to selectedIndex.value,
                    "ref" to "tab5",
                    "class" to "tab-page",
                    "style" to normalizeStyle(utsMapOf(
                        "visibility" to if (numberEquals(selectedIndex.value, TAB_KEY_SLEEP)) "visible" else "hidden"
                    ))
                ), null, 8, utsArrayOf("selectedIndex", "style"))
            } else createCommentVNode("v-if", true),
            
            if (isTrue(tabList[TAB_KEY_MY].init)) {
                // The ref name "tab2" is attached to key 4. Code that looks this page up by ref
                // must use that name, not one derived from the key.
                createVNode(unref(GenPagesTabPageMyMyClass), utsMapOf(
                    "key" to TAB_KEY_MY,
                    "selectedIndex" to selectedIndex.value,
                    "ref" to "tab2",
                    "class" to "tab-page",
                    "style" to normalizeStyle(utsMapOf(
                        "visibility" to if (numberEquals(selectedIndex.value, TAB_KEY_MY)) "visible" else "hidden"
                    ))
                ), null, 8, utsArrayOf("selectedIndex", "style"))
            } else createCommentVNode("v-if", true)
        ), 512)
    }

    /**
     * "first_tabbar" is added only when the selected key is Home, Device or My (0, 2 or 4). For
     * example, selectedIndex 3 leaves just "tab-bar". Patch flag 2 marks the class as the only
     * dynamic part. Each item's closure forwards its own key to onTabClick.
     */
    private fun renderTabBar(): VNode {
        return createElementVNode("view", utsMapOf(
            "ref" to "tabbar",
            "class" to normalizeClass(utsArrayOf(
                "tab-bar",
                utsMapOf(
                    "first_tabbar" to (
                        numberEquals(selectedIndex.value, TAB_KEY_HOME) ||
                        numberEquals(selectedIndex.value, TAB_KEY_MY) ||
                        numberEquals(selectedIndex.value, TAB_KEY_DEVICE)
                    )
                )
            ))
        ), utsArrayOf(
            renderTabItem(TAB_KEY_HOME, tabList[TAB_KEY_HOME].title, "tabbar1", "tabbar1_active", "tabbar1_img", "tabbar1_img_active", false) {
                onTabClick(TAB_KEY_HOME)
            },
            renderTabItem(TAB_KEY_REPORT, tabList[TAB_KEY_REPORT].title, "tabbar2", "tabbar2_active", "tabbar2_img", "tabbar1_img_active", false) {
                onTabClick(TAB_KEY_REPORT)
            },
            renderTabItem(TAB_KEY_DEVICE, tabList[TAB_KEY_DEVICE].title, "tabbar3", "tabbar3_active", "tarbar3_icon", "tabbar4_img_active", true) {
                onTabClick(TAB_KEY_DEVICE)
            },
            renderTabItem(TAB_KEY_SLEEP, tabList[TAB_KEY_SLEEP].title, "tabbar4", "tabbar4_active", "tabbar4_img", "tabbar4_img_active", false) {
                onTabClick(TAB_KEY_SLEEP)
            },
            renderTabItem(TAB_KEY_MY, tabList[TAB_KEY_MY].title, "tabbar5", "tabbar5_active", "tabbar5_img", "tabbar5_img_active", false) {
                onTabClick(TAB_KEY_MY)
            }
        ), 2)
    }

    /**
     * The active image and the inactive icon are both always created, and vShow shows them on
     * opposite conditions, so exactly one is displayed. For example, with index 1 and
     * selectedIndex 1, the active image at /static/image/tabbar/tabbar2_active.png is shown, the
     * other icon is hidden, and the label gains "tab-item-text-active". Icon paths are built from
     * the bare name plus ".png".
     */
    private fun renderTabItem(
        index: Number,
        title: String,
        normalIcon: String,
        activeIcon: String,
        normalImgClass: String?,
        activeImgClass: String?,
        useIconFont: Boolean,
        onClick: () -> Unit
    ): VNode {
        // Flag 8 with ["onClick"] marks the click handler as a dynamic prop, because a new closure
        // is passed on every render.
        return createElementVNode("view", utsMapOf(
            "class" to "tab-item",
            "onClick" to onClick
        ), utsArrayOf(
            // 激活状态图标
            withDirectives(
                createElementVNode("image", utsMapOf(
                    "class" to "$activeImgClass tarbar_img",
                    "src" to "/static/image/tabbar/$activeIcon.png"
                ), null, 512),
                utsArrayOf(utsArrayOf(vShow, numberEquals(selectedIndex.value, index)))
            ),
            
            // 普通状态图标
            if (useIconFont) {
                // The glyph size is fixed inline at 40rpx. Flag 4 marks the style as patchable.
                withDirectives(
                    createElementVNode("text", utsMapOf(
                        "class" to "iconfont _fff tarbar_img $normalImgClass",
                        "style" to normalizeStyle(utsMapOf("font-size" to "40rpx"))
                    ), "\ue63a", 4),
                    utsArrayOf(utsArrayOf(vShow, !numberEquals(selectedIndex.value, index)))
                )
            } else {
                // Patch flag 512 is needed because the vShow directive must be re-applied on each
                // patch.
                withDirectives(
                    createElementVNode("image", utsMapOf(
                        "class" to "$normalImgClass tarbar_img",
                        "src" to "/static/image/tabbar/$normalIcon.png"
                    ), null, 512),
                    utsArrayOf(utsArrayOf(vShow, !numberEquals(selectedIndex.value, index)))
                )
            },
            
            // 文字标签
            createElementVNode("text", utsMapOf(
                "class" to normalizeClass(utsArrayOf(
                    "tab-item-text",
                    if (numberEquals(selectedIndex.value, index)) "tab-item-text-active" else ""
                ))
            ), toDisplayString(title), 3)
        ), 8, utsArrayOf("onClick"))
    }

    /**
     * Each key is both the index into tabList and the value compared with selectedIndex. The order
     * of the tabList entries must therefore match these numbers.
     */
    companion object {
        private const val TAB_KEY_HOME = 0
        private const val TAB_KEY_REPORT = 1
        private const val TAB_KEY_DEVICE = 2
        private const val TAB_KEY_SLEEP = 3
        private const val TAB_KEY_MY = 4
    }
}
