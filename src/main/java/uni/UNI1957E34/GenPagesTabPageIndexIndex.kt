/*
 * Builds the home tab page as a uni-app x Vue component. Its setup creates reactive refs for the
 * banner list, the music list, the cover icon and the audio flags. It wraps them in action
 * objects, hooks loading and cleanup into mount and unmount, and hands everything to the render
 * content. The companion also carries a large utility style table and page-specific rules, merged
 * once on first use. The top-level functions do the work on those shared refs: loading banners and
 * sounds, refreshing, creating the audio context lazily, and starting, pausing or toggling
 * playback.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Page component for the home tab. Its only declared prop is selectedIndex, and all behaviour
 * lives in the companion's setup closure rather than in instance methods.
 */
open class GenPagesTabPageIndexIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read through the props delegate and required by the props table below. Setup hands the
     * component itself to the pause effect and to the render content, so both have access to this
     * value.
     */
    open var selectedIndex: Number by `$props`

    companion object {
        /**
         * Runs once per component instance, so every ref below is created fresh and two mounted
         * pages never share playback state. The action objects capture the same ref instances.
         * That is how a change made by one, such as Play setting isPlaying, becomes visible to the
         * others and to the rendered content.
         */
        var setup: (__props: GenPagesTabPageIndexIndex) -> Any? = fun(__props): Any? {
            // True while a pull-down refresh is in progress. Refresh sets it and clears it again
            // on the next timer turn.
            val freshFlag = ref(false)
            // Starts with one local banner with an empty link, so the carousel has an item before
            // getAd replaces the list.
            val swList = ref<UTSArray<AdItem>>(utsArrayOf(AdItem(image = "/static/image/tabbar/index/banner.jpg", link = "")))
            // Filled from the sound-list response and stays empty until that request succeeds.
            val musicList = ref<UTSArray<UTSJSONObject>>(utsArrayOf())
            // Image shown on the floating player; goPlay replaces it with the chosen track's
            // image.
            val currentPlayIcon = ref("/static/image/tabbar/index/scroll_img1.png")
            // Set directly by play and pause, and also handed to the stop, pause and play
            // listeners that onCanplay registers.
            val isPlaying = ref(false)
            // Handed to the canplay listener; play keeps retrying every 60 ms until this is true.
            val isCanplay = ref(false)
            // Null until onCanplay first runs. Most playback functions use ?. on it, while goPlay
            // uses !! right after calling onCanplay.
            val audioContext: Ref<InnerAudioContext?> = ref(null)
            // The track last picked; an empty object means none. With no link, onCanplay sets a
            // default source and changeStatus delays its start.
            val theMusic = ref(UTSJSONObject())
            // Order matters here: pause is built before play, and onCanplay and play before
            // goPlay, since each later object takes the earlier ones as arguments.
            val getAd = GetAdAction(swList)
            val getSoundList = GetSoundListAction(musicList)
            val pause = Pause(audioContext, isPlaying)
            val onCanplay = OnCanplay(audioContext, theMusic, isPlaying, isCanplay)
            // Play is given pause so its error handler can stop playback and clear the flag.
            val play = Play(isCanplay, isPlaying, audioContext, pause)
            val playAudio = PlayAudio(isPlaying, audioContext)
            val goPlay = GoPlayAction(theMusic, currentPlayIcon, onCanplay, audioContext, play)
            // Refresh takes the same loader objects that the mount action receives, so a pull-down
            // reruns exactly the initial loads.
            val refresh = Refresh(freshFlag, getAd, getSoundList)
            // Initial loading and audio setup are deferred to mount; the action gets the audio
            // ref, both loaders and both playback flags.
            onMounted(AudioInitAction(audioContext, getAd, getSoundList, isPlaying, isCanplay))
            // As a watchEffect it runs once immediately and again whenever a reactive value it
            // reads changes; it receives the props alongside the playback state.
            watchEffect(PauseAudioAction(__props, isPlaying, audioContext))
            // Cleanup on unmount gets the same audio ref and playing flag, so it sees whatever
            // context exists at that moment.
            onUnmounted(StopAudioAction(audioContext, isPlaying))
            // The render content receives every ref it displays plus the callbacks it wires to
            // gestures. GotoPageAction is passed as is, with no refs, unlike the other actions.
            return IndexScrollContent(freshFlag, refresh, swList, musicList, __props, currentPlayIcon, isPlaying, GotoPageAction, goPlay, playAudio)
        }
        /**
         * Evaluated on first access and then cached by lazy. Both tables go through
         * normalizeCssStyles together, so keys from getStyles0 and getStyles1 end up in one map.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            normalizeCssStyles(utsArrayOf(getStyles0(), getStyles1()))
        }

        var inheritAttrs: Boolean = true

        var inject: Map<String, Map<String, Any?>> = utsMapOf()

        var emits: Map<String, Any?> = utsMapOf()

        /**
         * Declares selectedIndex as a required Number, matching the delegated property on the
         * class.
         */
        var props = normalizePropsOptions(utsMapOf("selectedIndex" to utsMapOf("type" to "Number", "required" to true)))

        /**
         * No prop needs casting, so this list stays empty.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()

        var components: Map<String, CreateVueComponent> = utsMapOf()

        /**
         * Utility classes: the number in each spacing or font key is the rpx size it sets. For
         * example, _mt20 gives marginTop 20rpx, _plr10 gives 10rpx of left and right padding, and
         * _m5 sets all four margins to 5rpx. Colour and background keys carry their hex codes.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any?>>> {
            return utsMapOf(
                "_fz12" to padStyleMapOf(utsMapOf("fontSize" to "12rpx")),
                "_fz14" to padStyleMapOf(utsMapOf("fontSize" to "14rpx")),
                "_fz16" to padStyleMapOf(utsMapOf("fontSize" to "16rpx")),
                "_fz18" to padStyleMapOf(utsMapOf("fontSize" to "18rpx")),
                "_fz20" to padStyleMapOf(utsMapOf("fontSize" to "20rpx")),
                "_fz22" to padStyleMapOf(utsMapOf("fontSize" to "22rpx")),
                "_fz24" to padStyleMapOf(utsMapOf("fontSize" to "24rpx")),
                "_fz26" to padStyleMapOf(utsMapOf("fontSize" to "26rpx")),
                "_fz28" to padStyleMapOf(utsMapOf("fontSize" to "28rpx")),
                "_fz30" to padStyleMapOf(utsMapOf("fontSize" to "30rpx")),
                "_fz32" to padStyleMapOf(utsMapOf("fontSize" to "32rpx")),
                "_fz34" to padStyleMapOf(utsMapOf("fontSize" to "34rpx")),
                "_fz36" to padStyleMapOf(utsMapOf("fontSize" to "36rpx")),
                "_fz38" to padStyleMapOf(utsMapOf("fontSize" to "38rpx")),
                "_fz40" to padStyleMapOf(utsMapOf("fontSize" to "40rpx")),
                "_fz46" to padStyleMapOf(utsMapOf("fontSize" to "46rpx")),
                "_fz48" to padStyleMapOf(utsMapOf("fontSize" to "48rpx")),
                "_fb" to padStyleMapOf(utsMapOf("fontWeight" to "bold")),
                "_fn" to padStyleMapOf(utsMapOf("fontWeight" to "normal")),
                "_tc" to padStyleMapOf(utsMapOf("textAlign" to "center")),
                "_tr" to padStyleMapOf(utsMapOf("textAlign" to "right")),
                "_tl" to padStyleMapOf(utsMapOf("textAlign" to "left")),
                "_fccc" to padStyleMapOf(utsMapOf("color" to "#cccccc")),
                "_f333" to padStyleMapOf(utsMapOf("color" to "#333333")),
                "_f666" to padStyleMapOf(utsMapOf("color" to "#666666")),
                "_f72" to padStyleMapOf(utsMapOf("color" to "#727272")),
                "_f888" to padStyleMapOf(utsMapOf("color" to "#888888")),
                "_f999" to padStyleMapOf(utsMapOf("color" to "#999999")),
                "_f9a" to padStyleMapOf(utsMapOf("color" to "#9A9A9A")),
                "_f000" to padStyleMapOf(utsMapOf("color" to "#000000")),
                "_fff" to padStyleMapOf(utsMapOf("color" to "#ffffff")),
                "_fff6231" to padStyleMapOf(utsMapOf("color" to "#FF6231")),
                "_f00bdbc" to padStyleMapOf(utsMapOf("color" to "#00BDBC")),
                "_fcc8144" to padStyleMapOf(utsMapOf("color" to "#cc8144")),
                "_fac" to padStyleMapOf(utsMapOf("color" to "#acacac")),
                "_fdarkblue" to padStyleMapOf(utsMapOf("color" to "#3A4360")),
                "_f21a1fc" to padStyleMapOf(utsMapOf("color" to "#21a1fc")),
                "_f1890fc" to padStyleMapOf(utsMapOf("color" to "#1890fc")),
                "_f4389ed" to padStyleMapOf(utsMapOf("color" to "#4389ED")),
                "_f0081EB" to padStyleMapOf(utsMapOf("color" to "#0081EB")),
                "_f017bff" to padStyleMapOf(utsMapOf("color" to "#017bff")),
                "_f76b040" to padStyleMapOf(utsMapOf("color" to "#76B040")),
                "_bg_fff" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#ffffff")),
                "_bg_b93a13" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#B93A13")),
                "_bg_0081eb" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#0081EB")),
                "_bg_f2f2f2" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#f2f2f2")),
                "_bg_060018" to padStyleMapOf(utsMapOf("backgroundImage" to "none", "backgroundColor" to "#060018")),
                "_mt5" to padStyleMapOf(utsMapOf("marginTop" to "5rpx")),
                "_mt10" to padStyleMapOf(utsMapOf("marginTop" to "10rpx")),
                "_mt20" to padStyleMapOf(utsMapOf("marginTop" to "20rpx")),
                "_mt30" to padStyleMapOf(utsMapOf("marginTop" to "30rpx")),
                "_ml5" to padStyleMapOf(utsMapOf("marginLeft" to "5rpx")),
                "_ml10" to padStyleMapOf(utsMapOf("marginLeft" to "10rpx")),
                "_ml20" to padStyleMapOf(utsMapOf("marginLeft" to "20rpx")),
                "_ml30" to padStyleMapOf(utsMapOf("marginLeft" to "30rpx")),
                "_mr5" to padStyleMapOf(utsMapOf("marginRight" to "5rpx")),
                "_mr10" to padStyleMapOf(utsMapOf("marginRight" to "10rpx")),
                "_mr20" to padStyleMapOf(utsMapOf("marginRight" to "20rpx")),
                "_mr30" to padStyleMapOf(utsMapOf("marginRight" to "30rpx")),
                "_mb5" to padStyleMapOf(utsMapOf("marginBottom" to "5rpx")),
                "_mb10" to padStyleMapOf(utsMapOf("marginBottom" to "10rpx")),
                "_mb20" to padStyleMapOf(utsMapOf("marginBottom" to "20rpx")),
                "_mb30" to padStyleMapOf(utsMapOf("marginBottom" to "30rpx")),
                "_mlr5" to padStyleMapOf(utsMapOf("marginLeft" to "5rpx", "marginRight" to "5rpx")),
                "_mlr10" to padStyleMapOf(utsMapOf("marginLeft" to "10rpx", "marginRight" to "10rpx")),
                "_mlr20" to padStyleMapOf(utsMapOf("marginLeft" to "20rpx", "marginRight" to "20rpx")),
                "_mlr30" to padStyleMapOf(utsMapOf("marginLeft" to "30rpx", "marginRight" to "30rpx")),
                "_m5" to padStyleMapOf(utsMapOf("marginTop" to "5rpx", "marginRight" to "5rpx", "marginBottom" to "5rpx", "marginLeft" to "5rpx")),
                "_m10" to padStyleMapOf(utsMapOf("marginTop" to "10rpx", "marginRight" to "10rpx", "marginBottom" to "10rpx", "marginLeft" to "10rpx")),
                "_m20" to padStyleMapOf(utsMapOf("marginTop" to "20rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "marginLeft" to "20rpx")),
                "_m30" to padStyleMapOf(utsMapOf("marginTop" to "30rpx", "marginRight" to "30rpx", "marginBottom" to "30rpx", "marginLeft" to "30rpx")),
                "_pt5" to padStyleMapOf(utsMapOf("paddingTop" to "5rpx")),
                "_pt10" to padStyleMapOf(utsMapOf("paddingTop" to "10rpx")),
                "_pt20" to padStyleMapOf(utsMapOf("paddingTop" to "20rpx")),
                "_pt30" to padStyleMapOf(utsMapOf("paddingTop" to "30rpx")),
                "_pl5" to padStyleMapOf(utsMapOf("paddingLeft" to "5rpx")),
                "_pl10" to padStyleMapOf(utsMapOf("paddingLeft" to "10rpx")),
                "_pl20" to padStyleMapOf(utsMapOf("paddingLeft" to "20rpx")),
                "_pl30" to padStyleMapOf(utsMapOf("paddingLeft" to "30rpx")),
                "_pr5" to padStyleMapOf(utsMapOf("paddingRight" to "5rpx")),
                "_pr10" to padStyleMapOf(utsMapOf("paddingRight" to "10rpx")),
                "_pr20" to padStyleMapOf(utsMapOf("paddingRight" to "20rpx")),
                "_pr30" to padStyleMapOf(utsMapOf("paddingRight" to "30rpx")),
                "_pb5" to padStyleMapOf(utsMapOf("paddingBottom" to "5rpx")),
                "_pb10" to padStyleMapOf(utsMapOf("paddingBottom" to "10rpx")),
                "_pb20" to padStyleMapOf(utsMapOf("paddingBottom" to "20rpx")),
                "_pb30" to padStyleMapOf(utsMapOf("paddingBottom" to "30rpx")),
                "_plr5" to padStyleMapOf(utsMapOf("paddingLeft" to "5rpx", "paddingRight" to "5rpx")),
                "_plr10" to padStyleMapOf(utsMapOf("paddingLeft" to "10rpx", "paddingRight" to "10rpx")),
                "_plr20" to padStyleMapOf(utsMapOf("paddingLeft" to "20rpx", "paddingRight" to "20rpx")),
                "_plr30" to padStyleMapOf(utsMapOf("paddingLeft" to "30rpx", "paddingRight" to "30rpx")),
                "_p5" to padStyleMapOf(utsMapOf("paddingTop" to "5rpx", "paddingRight" to "5rpx", "paddingBottom" to "5rpx", "paddingLeft" to "5rpx")),
                "_p10" to padStyleMapOf(utsMapOf("paddingTop" to "10rpx", "paddingRight" to "10rpx", "paddingBottom" to "10rpx", "paddingLeft" to "10rpx")),
                "_p20" to padStyleMapOf(utsMapOf("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx")),
                "_p30" to padStyleMapOf(utsMapOf("paddingTop" to "30rpx", "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx")),
                "_wh100pc" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "100%")),
                "_h100pc" to padStyleMapOf(utsMapOf("height" to "100%")),
                "_w100pc" to padStyleMapOf(utsMapOf("width" to "100%")),
                "_w100" to padStyleMapOf(utsMapOf("width" to "100rpx")),
                "_w200" to padStyleMapOf(utsMapOf("width" to "200rpx"))
            )
        }
        /**
         * More utility classes first, then the page rules. Entries built without padStyleMapOf map
         * a descendant selector to declarations. For example, icon applies only under .main
         * .right_btm, giving a 67rpx circle via a 200rpx radius. The text key holds two selectors
         * with different looks, and main pads its top by the status bar height variable.
         */
        fun getStyles1(): Map<String, Map<String, Map<String, Any?>>> {
            return utsMapOf(
                "_h70" to padStyleMapOf(utsMapOf("height" to "70rpx")),
                "_h60" to padStyleMapOf(utsMapOf("height" to "60rpx")),
                "_h80" to padStyleMapOf(utsMapOf("height" to "80rpx")),
                "_h300" to padStyleMapOf(utsMapOf("height" to "300rpx")),
                "_border_b" to padStyleMapOf(utsMapOf("borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#cccccc")),
                "_border_t" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#cccccc")),
                "_border_r" to padStyleMapOf(utsMapOf("borderRightWidth" to 1, "borderRightStyle" to "solid", "borderRightColor" to "#cccccc")),
                "_border" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#cccccc", "borderRightColor" to "#cccccc", "borderBottomColor" to "#cccccc", "borderLeftColor" to "#cccccc")),
                "_bordera" to padStyleMapOf(utsMapOf("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")),
                "_r6" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx")),
                "_r12" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")),
                "_rel" to padStyleMapOf(utsMapOf("position" to "relative")),
                "_abs" to padStyleMapOf(utsMapOf("position" to "absolute")),
                "_fixed" to padStyleMapOf(utsMapOf("position" to "fixed")),
                "_flex" to padStyleMapOf(utsMapOf("display" to "flex", "flexDirection" to "row")),
                "_flex_y" to padStyleMapOf(utsMapOf("display" to "flex", "flexDirection" to "column")),
                "_flex_x_c" to padStyleMapOf(utsMapOf("justifyContent" to "center")),
                "_flex_x_a" to padStyleMapOf(utsMapOf("justifyContent" to "space-around")),
                "_flex_x_b" to padStyleMapOf(utsMapOf("justifyContent" to "space-between")),
                "_flex_x_s" to padStyleMapOf(utsMapOf("justifyContent" to "flex-start")),
                "_flex_x_ed" to padStyleMapOf(utsMapOf("justifyContent" to "flex-end")),
                "_flex_y_c" to padStyleMapOf(utsMapOf("alignItems" to "center")),
                "_flex_y_s" to padStyleMapOf(utsMapOf("alignItems" to "flex-start")),
                "_flex_y_ed" to padStyleMapOf(utsMapOf("alignItems" to "flex-end")),
                "_flex_wrap" to padStyleMapOf(utsMapOf("flexWrap" to "wrap")),
                "_flex_no" to padStyleMapOf(utsMapOf("flexShrink" to 0)),
                "_flex_grow" to padStyleMapOf(utsMapOf("flexGrow" to 1)),
                "_flex1" to padStyleMapOf(utsMapOf("flex" to 1)),
                "_flex2" to padStyleMapOf(utsMapOf("flex" to 2)),
                "main" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "100%", "boxSizing" to "border-box", "paddingTop" to CSS_VAR_STATUS_BAR_HEIGHT, "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
                "bg_img" to utsMapOf(".main " to utsMapOf("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to -1, "width" to "100%", "height" to "100%")),
                "fixed" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to "102.81rpx", "width" to "100%", "height" to "118rpx", "zIndex" to 11)),
                "fixed_btm" to utsMapOf(".main " to utsMapOf("position" to "fixed", "bottom" to 0, "width" to "100%", "height" to "257.78rpx", "zIndex" to 1)),
                "right_btm" to utsMapOf(".main " to utsMapOf("position" to "fixed", "zIndex" to 11, "bottom" to "124.8rpx", "right" to "52.82rpx", "width" to "111.81rpx", "height" to "111.81rpx")),
                "record" to utsMapOf(".main .right_btm " to utsMapOf("width" to "111.81rpx", "height" to "111.81rpx")),
                "icon" to utsMapOf(".main .right_btm " to utsMapOf("position" to "absolute", "top" to "20rpx", "left" to "22.33rpx", "width" to "67rpx", "height" to "67rpx", "borderTopLeftRadius" to "200rpx", "borderTopRightRadius" to "200rpx", "borderBottomRightRadius" to "200rpx", "borderBottomLeftRadius" to "200rpx")),
                "play" to utsMapOf(".main .right_btm " to utsMapOf("position" to "absolute", "top" to "40.16rpx", "left" to "42rpx", "width" to "28.49rpx", "height" to "30.16rpx")),
                "pause" to utsMapOf(".main .right_btm " to utsMapOf("position" to "absolute", "top" to "41.82rpx", "left" to "46.82rpx", "width" to "21.33rpx", "height" to "23.66rpx")),
                "top" to utsMapOf(".main " to utsMapOf("marginTop" to "16rpx", "marginLeft" to "50.16rpx")),
                "top_img" to utsMapOf(".main .top " to utsMapOf("width" to "86.48rpx", "height" to "121.47rpx")),
                "right" to utsMapOf(".main .top " to utsMapOf("marginTop" to "40.66rpx", "marginLeft" to "48.16rpx")),
                "big_text" to utsMapOf(".main .top .right " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "bold", "fontSize" to "42rpx")),
                "small_text" to utsMapOf(".main .top .right " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "16rpx")),
                "text" to utsMapOf(".main .top " to utsMapOf("color" to "#663d95"), ".main .music1_box .title " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "31rpx", "color" to "#FFFFFF")),
                "banner" to utsMapOf(".main " to utsMapOf("width" to "657.02rpx", "height" to "205.12rpx", "marginTop" to "34.5rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx")),
                "music1_box" to utsMapOf(".main " to utsMapOf("width" to "670.85rpx", "marginTop" to "28rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto")),
                "title" to utsMapOf(".main .music1_box " to utsMapOf("marginLeft" to "8rpx")),
                "bgbox" to utsMapOf(".main .music1_box .title " to utsMapOf("marginRight" to "24rpx", "width" to "11rpx", "height" to "31rpx", "backgroundImage" to "linear-gradient(to bottom, #5A2C82, #9B57B1)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "64rpx", "borderTopRightRadius" to "64rpx", "borderBottomRightRadius" to "64rpx", "borderBottomLeftRadius" to "64rpx")),
                "scroll" to utsMapOf(".main .music1_box " to utsMapOf("width" to "670.85rpx", "height" to "343.92rpx", "marginTop" to "19.83rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "boxSizing" to "border-box", "paddingTop" to "27rpx", "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "backgroundImage" to "none", "backgroundColor" to "#0c0816", "borderTopLeftRadius" to "26rpx", "borderTopRightRadius" to "26rpx", "borderBottomRightRadius" to "26rpx", "borderBottomLeftRadius" to "26rpx")),
                "first-box" to utsMapOf(".main .music1_box .scroll " to utsMapOf("marginLeft" to "26rpx")),
                "box" to utsMapOf(".main .music1_box .scroll " to utsMapOf("width" to "210.12rpx", "marginRight" to "21rpx")),
                "img" to utsMapOf(".main .music1_box .scroll .box " to utsMapOf("width" to "210rpx", "height" to "210rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")),
                "name" to utsMapOf(".main .music1_box .scroll .box " to utsMapOf("marginTop" to "22.83rpx", "fontFamily" to "SourceHanSansCN", "fontSize" to "24rpx", "color" to "#FFFFFF")),
                "desc" to utsMapOf(".main .music1_box .scroll .box " to utsMapOf("marginTop" to "12rpx", "fontFamily" to "SourceHanSansCN", "fontSize" to "21rpx", "color" to "#939393", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis"))
            )
        }
    }

}
/**
 * The home setup's local functions; the function-reference classes (Play, Pause, PlayAudio,
 * OnCanplay, Refresh) pass in the refs they captured.
 */
fun gen_playAudio_fn(isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext?>) {
    // Chooses pause or play from the flag alone, without querying the player, and does not update
    // isPlaying itself. A null context makes both branches do nothing.
    if (isPlaying.value) {
        audioContext.value?.pause()
    } else {
        audioContext.value?.play()
    }
}
/**
 * Creates the audio context at most once. Later calls find a non-null ref and do nothing, so the
 * listeners below are registered only on the first call.
 */
fun gen_onCanplay_fn(audioContext: Ref<InnerAudioContext?>, theMusic: Ref<UTSJSONObject>, isPlaying: Ref<Boolean>, isCanplay: Ref<Boolean>) {
    if (audioContext.value == null) {
        audioContext.value = createInnerAudioContext()
        // With no track chosen yet, a fixed sample source is set. When goPlay is the caller, it
        // overwrites src right after this returns.
        if (theMusic.value.get("link") == null) {
            audioContext.value!!.src = "https://web-ext-storage.dcloud.net.cn/uni-app/ForElise.mp3"
        }
        // The stop, pause and play listeners each get the isPlaying ref. The canplay listener gets
        // isCanplay, the signal that gen_play_fn polls.
        audioContext.value?.onStop(OnAudioStopListener(isPlaying))
        audioContext.value?.onPause(OnAudioPauseListener(isPlaying))
        audioContext.value?.onPlay(OnAudioPlayListener(isPlaying))
        // A shared error logger is attached once here; gen_play_fn attaches a further error
        // handler each time it starts playback.
        audioContext.value?.onError(CanplayErrorLogger)
        audioContext.value?.onCanplay(OnAudioCanPlayListener(isCanplay))
    }
}
/**
 * Pauses and clears the flag at once, without waiting for the pause event.
 */
fun gen_pause_fn(audioContext: Ref<InnerAudioContext?>, isPlaying: Ref<Boolean>) {
    audioContext.value?.pause()
    isPlaying.value = false
}
/**
 * Waits for the canplay signal by polling: while isCanplay is false it reschedules itself 60 ms
 * later. For example, a source that becomes ready after 150 ms is seen false at 0, 60 and 120 ms
 * and starts on the third retry, at about 180 ms.
 */
fun gen_play_fn(isCanplay: Ref<Boolean>, isPlaying: Ref<Boolean>, audioContext: Ref<InnerAudioContext?>, pause: () -> Unit) {
    if (isCanplay.value) {
        // The flag is set before play is called, so the UI shows playing even before the play
        // event arrives.
        isPlaying.value = true
        audioContext.value?.play()
        // Registered after starting, so a failed start logs the error and goes through pause,
        // which clears isPlaying.
        audioContext.value?.onError(fun(err: ICreateInnerAudioContextFail){
            console.log("onError", err)
            pause()
        })
    } else {
        setTimeout(fun() {
            gen_play_fn(isCanplay, isPlaying, audioContext, pause)
        }, 60)
    }
}
/**
 * Sets the refresh flag, fires both loaders without waiting for their responses, then clears the
 * flag on the next timer turn.
 */
fun gen_refresh_fn(freshFlag: Ref<Boolean>, getAd: () -> Unit, getSoundList: () -> Unit) {
    console.log("下拉刷新")
    freshFlag.value = true
    getAd()
    getSoundList()
    setTimeout(fun() {
        freshFlag.value = false
    }, 0)
}
/**
 * Requests banners with pid and client both set to 1, sent as fields of an anonymous
 * UTSJSONObject.
 */
fun gen_getAd_fn(swList: Ref<UTSArray<AdItem>>) {
    getAdApi(object : UTSJSONObject() {
        var pid: Number = 1
        var client: Number = 1
    }).then(fun(res: UTSJSONObject){
        console.log("轮播图", res)
        // The list is cleared only after a successful response and then refilled item by item
        // through AdItemAdder. A response without a data array leaves the carousel empty, dropping
        // the local placeholder.
        swList.value = UTSArray()
        res.getArray<UTSJSONObject>("data")?.forEach(AdItemAdder(swList))
    })
}
/**
 * Replaces the whole list in one assignment, unlike getAd, which clears and appends.
 */
fun gen_getSoundList_fn(musicList: Ref<UTSArray<UTSJSONObject>>) {
    soundListsApi().then(fun(res: UTSJSONObject){
        // A missing "data" array leaves an empty list.
        musicList.value = res.getArray<UTSJSONObject>("data") ?: utsArrayOf()
    }).`catch`(fun(err: Any?){
        // Errors are only logged, and the previous list is left as it was.
        console.log("getSoundList", err)
    })
}
/**
 * Starts a chosen track: records it, shows its image, makes sure the context exists, then sets the
 * source and loop before play. The music object must hold image and link as non-null strings, or
 * the as String casts throw before playback begins.
 */
fun gen_goPlay_fn(theMusic: Ref<UTSJSONObject>, currentPlayIcon: Ref<String>, onCanplay: () -> Unit, audioContext: Ref<InnerAudioContext?>, play: () -> Unit, music: UTSJSONObject) {
    theMusic.value = music
    currentPlayIcon.value = music.get("image") as String
    onCanplay()
    // The !! relies on onCanplay above having created the context when it was null.
    audioContext.value!!.src = music.get("link") as String
    // With looping on, the track repeats until it is paused or stopped.
    audioContext.value!!.loop = true
    play()
}
/**
 * Play/pause toggle: it ensures the context exists, then pauses if playing and otherwise starts.
 * The KFunction parameters are cast to plain no-argument function types before each call.
 */
fun gen_changeStatus_fn(onCanplay: KFunction<Unit>, isPlaying: Ref<Boolean>, pause: KFunction<Unit>, theMusic: Ref<UTSJSONObject>, play: KFunction<Unit>) {
    (onCanplay as () -> Unit)()
    if (isPlaying.value) {
        (pause as () -> Unit)()
    } else if (theMusic.value.get("link") == null) {
        // With no track chosen, onCanplay has just set the default sample, and play is deferred by
        // 500 ms. With a chosen track it starts at once.
        setTimeout(fun() {
            (play as () -> Unit)()
        }, 500)
    } else {
        (play as () -> Unit)()
    }
}
fun gen_gotoPage_fn(url: String) {
    // An empty link, like the one passed for a logged-in user, means no navigation.
    if (url.length > 0) {
        // The url is handed to navigateTo unchanged, with no other options set.
        navigateTo(NavigateToOptions(url = url))
    }
}
