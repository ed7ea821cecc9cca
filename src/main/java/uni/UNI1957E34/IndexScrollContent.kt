/*
 * Builds the index tab's scrollable body as a Vue vnode tree each time it is invoked. The refs it
 * holds are read through .value inside the build, so the reactive renderer tracks them and
 * rebuilds when they change. The tree holds a pull-to-refresh scroll view driven by freshFlag and
 * refresh, and a header whose text runs through a login gate. It also has a banner swiper fed from
 * swList and one section per musicList entry via SectionRenderer(goPlay). A play button sits at
 * the bottom, and it and two fixed decorations appear only while props.selectedIndex is 0.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode as _createElementVNode
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.toDisplayString as _toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives as _withDirectives
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Every dependency arrives through the constructor, so the same instance can be called again for
 * each re-render. The click wrappers LoginGateAction and PlayAudioAction are created afresh inside
 * each call around gotoPage and playAudio.
 */
internal class IndexScrollContent(private val freshFlag: Ref<Boolean>, private val refresh: () -> Unit, private val swList: Ref<UTSArray<AdItem>>, private val musicList: Ref<UTSArray<UTSJSONObject>>, private val props: GenPagesTabPageIndexIndex, private val currentPlayIcon: Ref<String>, private val isPlaying: Ref<Boolean>, private val gotoPage: (String) -> Unit, private val goPlay: (UTSJSONObject) -> Unit, private val playAudio: () -> Unit): () -> Any? {
    override fun invoke(): Any? {
        // The trailing numbers are Vue patch flags paired with the names of dynamic props. For
        // example, 9 on the nickname text is TEXT (1) plus PROPS (8) with onClick, and 40 on the
        // root is PROPS (8) plus NEED_HYDRATION (32) with refresher-triggered. The swiper's dots,
        // autoplay and circular follow swList.value.length > 1, so one banner gives false for all
        // three, two gives true, and an empty list renders a swiper with no slides. vShow toggles
        // only visibility, so the hidden elements stay mounted. The play image shows when
        // isPlaying is true and the pause image when it is false.
        return _createElementVNode("scroll-view", utsMapOf("class" to "main", "refresher-enabled" to true, "refresher-triggered" to freshFlag.value, "onRefresherrefresh" to refresh, "refresher-default-style" to "white"), utsArrayOf(
            _createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                _createElementVNode("image", utsMapOf("class" to "top_img", "src" to "/static/image/tabbar/index/top_bg.png")),
                _createElementVNode("view", utsMapOf("class" to "right"), utsArrayOf(
                    _createElementVNode("text", utsMapOf("class" to "big_text text", "onClick" to LoginGateAction(gotoPage)), _toDisplayString(unref(userinfo)("nickname", "请登录")), 9, utsArrayOf(
                        "onClick"
                    )),
                    _createElementVNode("text", utsMapOf("class" to "small_text text"), "Wish you have a good dream ")
                ))
            )),
            _createElementVNode("swiper", utsMapOf("indicator-dots" to (swList.value.length > 1), "autoplay" to (swList.value.length > 1), "circular" to (swList.value.length > 1), "indicator-color" to "rgba(255,255,255,.3)", "indicator-active-color" to "#ffffff"), utsArrayOf(
                _createElementVNode(Fragment, null, RenderHelpers.renderList(swList.value, BannerItemRenderer), 256)
            ), 8, utsArrayOf(
                "indicator-dots",
                "autoplay",
                "circular"
            )),
            _createElementVNode(Fragment, null, RenderHelpers.renderList(musicList.value, SectionRenderer(goPlay)), 256),
            _createElementVNode("view", utsMapOf("style" to normalizeStyle(utsMapOf("height" to "220rpx"))), null, 4),
            _withDirectives(_createElementVNode("image", utsMapOf("class" to "fixed", "src" to "/static/image/tabbar/index/index_btm_arc.png"), null, 512), utsArrayOf(
                utsArrayOf(
                    vShow,
                    numberEquals(props.selectedIndex, 0)
                )
            )),
            _withDirectives(_createElementVNode("image", utsMapOf("class" to "fixed_btm", "src" to "/static/image/tabbar/index/index_btm.png"), null, 512), utsArrayOf(
                utsArrayOf(
                    vShow,
                    numberEquals(props.selectedIndex, 0)
                )
            )),
            _withDirectives(_createElementVNode("view", utsMapOf("class" to "right_btm", "onClick" to PlayAudioAction(playAudio)), utsArrayOf(
                _createElementVNode("image", utsMapOf("class" to "record", "src" to "/static/image/tabbar/index/record.png")),
                _createElementVNode("image", utsMapOf("class" to "icon", "src" to currentPlayIcon.value), null, 8, utsArrayOf(
                    "src"
                )),
                _withDirectives(_createElementVNode("image", utsMapOf("class" to "play", "src" to "/static/image/tabbar/index/play.png"), null, 512), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        isPlaying.value
                    )
                )),
                _withDirectives(_createElementVNode("image", utsMapOf("class" to "pause", "src" to "/static/image/tabbar/index/pause.png"), null, 512), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        !isPlaying.value
                    )
                ))
            ), 8, utsArrayOf(
                "onClick"
            )), utsArrayOf(
                utsArrayOf(
                    vShow,
                    numberEquals(props.selectedIndex, 0)
                )
            ))
        ), 40, utsArrayOf(
            "refresher-triggered"
        ))
    }
}
