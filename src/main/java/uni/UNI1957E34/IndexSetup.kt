/*
 * Runs the index tab page: it loads the banner ads and the sound list before mount and again on
 * pull-to-refresh, and it plays the chosen sound through one lazily created audio context. The
 * isPlaying flag is the shared state: the context's play, pause and stop listeners update it, and
 * a watchEffect calls play or pause to match it. The render function rebuilds the page from the
 * refs, which are a swiper of banners, a row of sound images and the large image that toggles
 * playback. onCanplay must create the context before anything sets its src.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeMount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderList
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

val IndexSetup = fun(__props: GenPagesTabPageIndexIndex): Any? {
	val instance = getCurrentInstance()!!
	val index = instance.proxy as GenPagesTabPageIndexIndex
	val renderCache = instance.renderCache
	val tabName = ref("index")
	val swList = ref<UTSArray<AdItem>>(
		utsArrayOf<AdItem>(
			AdItem(
				image = "/static/image/tabbar/index/banner.jpg",
				link = ""
			)
		)
	)
	// Each entry must carry string "image" and "link" keys, which the render and goPlay read.
	val musicList = ref<UTSArray<UTSJSONObject>>(utsArrayOf())
	val scrollImg = ref("/static/image/tabbar/index/scroll_img1.png")
	fun gen_getAd_fn() {
		getAdApi(object : UTSJSONObject() {
			var pid: Number = 1
			var client: Number = 1
		}).then(fun(res: UTSJSONObject){
			console.log("轮播图", res)
			val data = res.get("data") as UTSArray<UTSJSONObject>
			// The banner list is replaced rather than appended to, so a refresh never duplicates
			// banners. If the response has no entries, the default banner disappears too.
			swList.value = UTSArray()
			data.map(fun(item: UTSJSONObject): Number {
				return swList.value.push(AdItem(image = item.get("img") as String, link = item.get("link") as String))
			})
		}
		)
	}
	val getAd = ::gen_getAd_fn
	fun gen_getSoundList_fn() {
		soundListsApi().then(fun(res: UTSJSONObject){
			// A missing or empty "data" array both give an empty list.
			val list = res.getArray<UTSJSONObject>("data")
			if (null != list && list.length > 0) {
				musicList.value = list
			} else {
				musicList.value = utsArrayOf()
			}
		}
		).catch(fun(err: Any?){
			console.log("getSoundList", err)
			// The fallback list is scheduled only while nothing is loaded, and arrives 3000 ms
			// later. A list already loaded is kept.
			if (numberEquals(musicList.value.length, 0)) {
				musicList.value = utsArrayOf()
				// retry with a built-in fallback list
				setTimeout(fun() {
					val list = utsArrayOf<UTSJSONObject>()
					list.push(object : UTSJSONObject() {
						var link = "https://web-ext-storage.dcloud.net.cn/uni-app/ForElise.mp3"
						var image = "/static/image/tabbar/index/bo1.png"
					})
					list.push(object : UTSJSONObject() {
						var link = "https://web-ext-storage.dcloud.net.cn/uni-app/youRaisedMe.acc"
						var image = "/static/image/tabbar/index/bo2.png"
					})
					list.push(object : UTSJSONObject() {
						var link = "https://web-ext-storage.dcloud.net.cn/uni-app/Undertheshade.ogg"
						var image = "/static/image/tabbar/index/bo3.png"
					})
					console.log("list", list)
					musicList.value = list
				}, 3000)
			}
		}
		)
	}
	val getSoundList = ::gen_getSoundList_fn
	val isPlaying = ref(false)
	val isCanplay = ref(false)
	// 播放audio
	val audioContext: Ref<InnerAudioContext?> = ref(null)
	val soundInfo = ref(UTSJSONObject())
	// Does nothing until onCanplay has created the context. isPlaying is not set here; the onPlay
	// and onPause listeners update it.
	fun gen_playAudio_fn() {
		if (isPlaying.value) {
			audioContext.value?.pause()
		} else {
			audioContext.value?.play()
		}
	}
	val playAudio = ::gen_playAudio_fn
	// Creates the context only on the first call, so later calls keep its listeners and source.
	// The default source is used only while no sound has been chosen.
	fun gen_onCanplay_fn() {
		if (audioContext.value == null) {
			audioContext.value = createInnerAudioContext()
			if (soundInfo.value.get("link") == null) {
				audioContext.value!!.src = "https://web-ext-storage.dcloud.net.cn/uni-app/ForElise.mp3"
			}
			audioContext.value?.onStop(fun(_result: Any) {
				console.log("音频停止事件")
				isPlaying.value = false
			})
			audioContext.value?.onPause(fun(_result: Any) {
				console.log("音频暂停事件")
				isPlaying.value = false
			})
			audioContext.value?.onPlay(fun(_result: Any) {
				console.log("音频播放事件")
				isPlaying.value = true
			})
			audioContext.value?.onError(fun(_error: ICreateInnerAudioContextFail){
				console.log("onError", _error)
			})
			audioContext.value?.onCanplay(fun(_result: Any) {
				console.log("音频进入可以播放状态事件 ")
				isCanplay.value = true
			})
		}
	}
	val onCanplay = ::gen_onCanplay_fn
	// Sets isPlaying right away instead of waiting for onPause, so the image stops spinning at
	// once.
	fun gen_pause_fn() {
		audioContext.value?.pause()
		isPlaying.value = false
	}
	val pause = ::gen_pause_fn
	// Setting isPlaying to true also makes the watchEffect call play on the context. If the
	// context cannot play yet, this re-checks every 60 ms with no limit.
	fun gen_play_fn() {
		if (isCanplay.value) {
			isPlaying.value = true
			audioContext.value?.play()
			audioContext.value?.onError(fun(err: ICreateInnerAudioContextFail){
				console.log("onError", err)
				pause()
			})
		} else {
			// wait until the audio context can play
			setTimeout(fun() {
				gen_play_fn()
			}, 60)
		}
	}
	val play = ::gen_play_fn
	// onCanplay has to run before the src assignments, because they use the non-null assertion on
	// the context. The link becomes the source and loops until paused.
	fun gen_goPlay_fn(item: UTSJSONObject) {
		soundInfo.value = item
		scrollImg.value = item.get("image") as String
		onCanplay()
		audioContext.value!!.src = item.get("link") as String
		audioContext.value!!.loop = true
		console.log("goPlay事件2", item.get("link"))
		play()
	}
	val goPlay = ::gen_goPlay_fn
	// With no sound chosen yet, the first play waits 500 ms after the default-source context is
	// created.
	fun gen_changeStatus_fn() {
		onCanplay()
		if (isPlaying.value) {
			pause()
		} else {
			if (soundInfo.value.get("link") == null) {
				setTimeout(fun() {
					play()
				}, 500)
			} else {
				play()
			}
		}
	}
	val changeStatus = ::gen_changeStatus_fn
	// An empty link, as on the default banner, does nothing.
	fun gen_gotoPage_fn(url: String) {
		if (url.length > 0) {
			navigateTo(NavigateToOptions(url = url))
		}
	}
	val gotoPage = ::gen_gotoPage_fn
	// Resets the playback flags and starts both requests. The requests resolve later and fill the
	// refs asynchronously.
	onBeforeMount(fun() {
		audioContext.value = null
		getAd()
		getSoundList()
		isPlaying.value = false
		isCanplay.value = false
	}
	)
	val fresh_flag = ref(false)
	// The flag drops back on the next timer tick, so the refresher closes without waiting for
	// either request to finish.
	fun gen_refresh_fn() {
		console.log("下拉刷新")
		fresh_flag.value = true
		getAd()
		getSoundList()
		setTimeout(fun() {
			fresh_flag.value = false
		}, 0)
	}
	val refresh = ::gen_refresh_fn
	// Reads isPlaying and audioContext, so it runs again when either one changes and keeps the
	// context in step with the flag.
	watchEffect(fun() {
		if (!isPlaying.value) {
			audioContext.value?.pause()
		} else {
			audioContext.value?.play()
		}
	}
	)
	// Releases the native player so it stops when the page is torn down.
	onUnmounted(fun() {
		audioContext.value?.destroy()
		isPlaying.value = false
	}
	)
	onMounted(fun() {
	}
	)
	// render function
	return fun(): Any? {
		return createElementVNode("scroll-view", utsMapOf(
			"class" to "index-page",
			"refresher-enabled" to true,
			"refresher-triggered" to fresh_flag.value,
			"onRefresherrefresh" to refresh
		), utsArrayOf(
			createElementVNode("swiper", utsMapOf("class" to "banner", "circular" to true, "autoplay" to true), utsArrayOf(
				createElementVNode(Fragment, null, renderList(swList.value, fun(item: AdItem, itemIndex: Number, _index: Number, _cached: Any?): Any {
					return createElementVNode("swiper-item", utsMapOf("onClick" to fun() {
						gotoPage(item.link)
					}), utsArrayOf(
						createElementVNode("image", utsMapOf("class" to "banner-image", "src" to item.image, "mode" to "aspectFill"))
					), 8, utsArrayOf("onClick"))
				}), 256)
			)),
			createElementVNode("view", utsMapOf("class" to "sound-list"), utsArrayOf(
				createElementVNode(Fragment, null, renderList(musicList.value, fun(item: UTSJSONObject, itemIndex: Number, _index: Number, _cached: Any?): Any {
					// Choosing a sound also replaces the large image with that sound's image.
					return createElementVNode("image", utsMapOf("class" to "sound-item", "src" to item.get("image"), "onClick" to fun() {
						goPlay(item)
					}), null, 8, utsArrayOf("src", "onClick"))
				}), 256)
			)),
			createElementVNode("image", utsMapOf(
				"class" to if (isPlaying.value) "scroll-img playing" else "scroll-img",
				"src" to scrollImg.value,
				"onClick" to playAudio
			), null, 10, utsArrayOf("src", "onClick"))
		), 8, utsArrayOf("refresher-triggered", "onRefresherrefresh"))
	}
}
