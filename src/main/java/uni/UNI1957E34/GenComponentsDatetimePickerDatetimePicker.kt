/*
 * Shows a modal birthday picker whose three wheel columns list the years from 1900 to the current
 * year, the months 1–12 and the days of the chosen month. It emits "confirm" with the picked date
 * as a hyphen-separated string. The setup function keeps the picker state in refs and reactive
 * arrays. Opening through the show prop fills the years once, turns the stored date into column
 * indices and then reveals the overlay. Wheel changes go through bindChange, which resizes the day
 * list and rebuilds the pending date, and the confirm button commits that date to a local copy and
 * emits it.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.framework.UniPickerViewChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import io.dcloud.uts.wrapUTSPromise

/**
 * Component class; its instance is the props proxy that the setup function reads the two props
 * from.
 */
open class GenComponentsDatetimePickerDatetimePicker : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	/**
	 * Date string read from the props object, expected as year, month and day joined by hyphens;
	 * the default is "2014-08-08".
	 */
	open var birthday: String by `$props`
	/**
	 * Only changes of this prop open and close the popup, through the watcher in setup.
	 */
	open var show: Boolean by `$props`
	companion object {
		/**
		 * Builds the per-instance state and returns the render function; every closure below
		 * shares the refs and arrays declared here.
		 */
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenComponentsDatetimePickerDatetimePicker) -> Any = fun(__props: GenComponentsDatetimePickerDatetimePicker): Any {
			val __ins = getCurrentInstance()!!;
			val _ctx = __ins.proxy as GenComponentsDatetimePickerDatetimePicker;
			val _cache = __ins.renderCache;
			fun emit(event: String, vararg args: Any?) {
				__ins.emit(event, *args);
			}
			// Stays false until the first opening finishes, so only a comment node renders before
			// then; it also keeps the year list from being filled twice.
			val ready: Ref<Boolean> = ref<Boolean>(false);
			// Drives the hide class, which fades the overlay out and turns off its pointer events
			// instead of unmounting it.
			val innerShow: Ref<Boolean> = ref<Boolean>(false);
			// Selected index per column in year, month, day order, bound as the picker-view value;
			// for "2014-08-08" it becomes [114, 7, 7].
			val dataSelectArr: UTSArray<Number> = reactive<UTSArray<Number>>(utsArrayOf<Number>(
				0,
				0,
				0
			));
			val years: UTSArray<Number> = reactive<UTSArray<Number>>(UTSArray<Number>());
			val months: UTSArray<Int> = reactive<UTSArray<Int>>(utsArrayOf(
				1,
				2,
				3,
				4,
				5,
				6,
				7,
				8,
				9,
				10,
				11,
				12
			));
			// Day numbers 1..n of the chosen month, resized in place by setDays so that the
			// rendered day column follows.
			val days: UTSArray<Number> = reactive<UTSArray<Number>>(UTSArray<Number>());
			// Local copy of the prop, taken once at setup; after that only confirmBirthday changes
			// it, and each opening starts from it.
			val birthday: Ref<String> = ref<String>(__props.birthday);
			// Pending date built from the wheel positions without zero padding, for example
			// "2014-8-8"; it is committed only on confirm.
			val selectDate: Ref<String> = ref<String>(__props.birthday);
			// Wraps the prop so the watcher below can observe its changes.
			val showRef = computed(fun(): Boolean {
				return __props.show;
			}
			);
			// Appends every year from 1900 through the current year in ascending order, so index 0
			// is 1900; in 2024 this gives 125 entries. A second call would append duplicates,
			// which the ready flag prevents.
			val getYearsArr = fun(){
				val nowYearNum: Number = Date().getFullYear();
				var year: Number = 1900;
				while (year <= nowYearNum) {
					years.push(year);
					year++;
				}
			}
			;
			// 监听日期变化，设置day
			val setDays = fun(count: Number){
				// Truncates or extends the list to exactly count entries. From 31 entries and
				// count 28, splice(28) drops 29–31. From 28 entries and count 31, the loop pushes
				// 29, 30 and 31. From an empty list it fills 1..count.
				if (days.length > count) {
					days.splice(count);
				} else {
					var length: Number = days.length;
					while (length < count) {
						days.push(length + 1);
						length++;
					}
				}
			}
			;
			// 年月日转换为Data选择器的值
			val initPicker = fun(date: String){
				// Expects three hyphen-separated parts; the parsed month and day are 1-based.
				val arr = date.split("-");
				val year = parseInt(arr[0]);
				val month = parseInt(arr[1]);
				val day = parseInt(arr[2]);
				// Gives -1 when the year lies outside 1900 to the current year, and that -1 is
				// stored as the year index.
				var yearIndex = years.findIndex(fun(y: Number): Boolean {
					return numberEquals(y, year);
				}
				);
				dataSelectArr[0] = yearIndex;
				// Month and day become zero-based column indices.
				dataSelectArr[1] = month - 1;
				dataSelectArr[2] = day - 1;
				// Date takes a zero-based month, so day 0 of index `month` is the last day of this
				// 1-based month: Date(2014, 8, 0) is 31 August, giving 31, and Date(2014, 2, 0)
				// gives 28.
				val currentDay = Date(year, month, 0).getDate();
				setDays(currentDay);
				// Rebuilds the pending date from the parsed numbers, so leading zeros in the input
				// are dropped.
				selectDate.value = "" + year.toString(10) + "-" + month.toString(10) + "-" + day.toString(10);
			}
			;
			// 初始化时间选择器
			val setupBirthdayPicker = fun(kVal: String){
				initPicker(kVal);
			}
			;
			// 更改回调
			val bindChange = fun(e: UniPickerViewChangeEvent){
				// Holds one index per column, in year, month, day order.
				var val_ = e.detail.value;
				val nowY = years[val_[0]];
				val month = months[val_[1]];
				// Same last-day lookup as in initPicker, using the 1-based month from the months
				// list; February 2016 gives 29.
				val currentDay = Date(nowY, month, 0).getDate();
				// The day list is resized to fit the new month before the selected day is read
				// from it; a day past the new month's end reads its last day.
				setDays(currentDay);
				selectDate.value = "" + nowY.toString(10) + "-" + month + "-" + days[clamp(val_[2], 0, days.length - 1)].toString(10);
			}
			;
			val confirmBirthday = fun(){
				// Committing to the local copy makes the next opening restore this date instead of
				// the prop's value.
				birthday.value = selectDate.value;
				// Listeners receive the unpadded string, for example "2016-2-29".
				emit("confirm", birthday.value);
			}
			;
			// Runs on each change of the show prop; the body is a suspend block so that it can
			// await render ticks.
			watch(showRef, fun(kVal: Boolean): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					// Closing only hides the overlay; the picker state and the ready flag are
					// kept.
					if (kVal == false) {
						innerShow.value = false;
						return@w;
					}
					// Later openings reset the wheels to the last confirmed date before revealing,
					// so scrolling that was not confirmed is discarded.
					if (ready.value) {
						setupBirthdayPicker(birthday.value);
						innerShow.value = true;
						return@w;
					}
					// First opening: the years are filled, and each nextTick waits for pending
					// updates to flush before the next step. Ready is set last, in the same tick
					// as innerShow, so the overlay first renders already visible.
					getYearsArr();
					await(nextTick());
					setupBirthdayPicker(birthday.value);
					await(nextTick());
					innerShow.value = true;
					ready.value = true;
				}
				);
			}
			);
			// Render function: while ready is false it produces only a v-if comment placeholder.
			// The trailing numbers are Vue patch flags: 2 marks a dynamic class, 8 with ["value"]
			// a dynamic prop, 128 a keyed fragment and 1 dynamic text.
			return fun(): Any? {
				val _component_picker_view_column = resolveComponent("picker-view-column");
				val _component_picker_view = resolveComponent("picker-view");
				return when {
					// After the first opening the overlay stays mounted; closing only adds the
					// hide class.
					isTrue(ready.value) -> createElementVNode("view", utsMapOf("key" to 0, "class" to normalizeClass(utsArrayOf("date-picker", if (!innerShow.value) "hide" else ""))), utsArrayOf(
						createElementVNode("view", utsMapOf("class" to "popup_content popup_bg picker_main"), utsArrayOf(
							createElementVNode("text", utsMapOf("class" to "title"), "生日"),
							createVNode(_component_picker_view, utsMapOf("class" to "picker-view", "value" to dataSelectArr, "onChange" to bindChange, "indicator-style" to "height: 50px; background-color: rgba(127,131,247,0.28);", "mask-top-style" to "background:transparent", "mask-bottom-style" to "background:transparent", "indicator-class" to "indicatorClass"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
								return utsArrayOf(
									createVNode(_component_picker_view_column, utsMapOf("class" to "picker-view-column"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
										return utsArrayOf(
											createElementVNode(Fragment, null, RenderHelpers.renderList(years, fun(item, index, __index, _cached): Any {
												return createElementVNode("view", utsMapOf("class" to "item", "key" to index), utsArrayOf(
													createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item) + "年", 1)
												));
											}
											), 128)
										);
									}
									), "_" to 1)),
									createVNode(_component_picker_view_column, utsMapOf("class" to "picker-view-column"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
										return utsArrayOf(
											createElementVNode(Fragment, null, RenderHelpers.renderList(months, fun(i, index, __index, _cached): Any {
												return createElementVNode("view", utsMapOf("class" to "item", "key" to index), utsArrayOf(
													createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(i) + "月", 1)
												));
											}
											), 128)
										);
									}
									), "_" to 1)),
									createVNode(_component_picker_view_column, utsMapOf("class" to "picker-view-column"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
										return utsArrayOf(
											createElementVNode(Fragment, null, RenderHelpers.renderList(days, fun(item, index, __index, _cached): Any {
												return createElementVNode("view", utsMapOf("class" to "item", "key" to index), utsArrayOf(
													createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item) + "日", 1)
												));
											}
											), 128)
										);
									}
									), "_" to 1))
								);
							}
							), "_" to 1), 8, utsArrayOf(
								"value"
							)),
							createElementVNode("text", utsMapOf("class" to "btn", "onClick" to confirmBirthday), "确定")
						))
					), 2)
					else -> createCommentVNode("v-if", true)
				}
			}
			;
		}
		;
		/**
		 * Computed once, on first access, from the table below.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			normalizeCssStyles(utsArrayOf(styles0))
		}
		/**
		 * Getter that builds a fresh map on each access. Keys are class names, and each maps a
		 * selector context (empty for the class alone) to its properties. The date-picker entry
		 * fades opacity over 0.3s, and its .hide variant sets opacity 0 with pointer events off.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return utsMapOf(
					"page_bg" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
					"top_bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)),
					"main_content" to padStyleMapOf(utsMapOf("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex")),
					"title" to utsMapOf(".main_content " to utsMapOf("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to utsMapOf("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx")),
					"list_box" to utsMapOf(".main_content " to utsMapOf("flex" to 1)),
					"left" to utsMapOf("._normal_tips " to utsMapOf("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)")),
					"right" to utsMapOf("._normal_tips " to utsMapOf("color" to "#744e9e", "fontSize" to "24rpx")),
					"flex_c" to padStyleMapOf(utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
					"btm_btn" to padStyleMapOf(utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")),
					"fixed_btm" to utsMapOf(".btm_btn " to utsMapOf("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)),
					"btn" to utsMapOf(".btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to utsMapOf("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center")),
					"perch" to padStyleMapOf(utsMapOf("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")),
					"popup_bg" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")),
					"popup_content" to padStyleMapOf(utsMapOf("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")),
					"sm_btn" to utsMapOf(".popup_content " to utsMapOf("width" to "100%", "justifyContent" to "space-between")),
					"label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)")),
					"active_label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("backgroundColor" to "rgba(127,131,247,0.72)")),
					"date-picker" to utsMapOf("" to utsMapOf("position" to "fixed", "top" to 0, "width" to "100%", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.5)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "opacity", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "opacity" to 1, "pointerEvents" to "auto"), ".hide" to utsMapOf("opacity" to 0, "pointerEvents" to "none")),
					"picker_main" to padStyleMapOf(utsMapOf("width" to "500rpx", "!height" to 480, "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "overflow" to "hidden", "position" to "relative", "zIndex" to 10000)),
					"picker-view" to utsMapOf(".picker_main " to utsMapOf("width" to "100%", "height" to 320, "marginBottom" to "20rpx")),
					"item" to utsMapOf(".picker_main .picker-view " to utsMapOf("height" to 50)),
					"text" to utsMapOf(".picker_main .picker-view " to utsMapOf("color" to "#FFFFFF", "fontSize" to "28rpx", "lineHeight" to "50px", "textAlign" to "center")),
					"@TRANSITION" to utsMapOf("date-picker" to utsMapOf("property" to "opacity", "duration" to "0.3s", "timingFunction" to "ease"))
				);
			}
		var inheritAttrs = true;
		var inject: Map<String, Map<String, Any?>> = utsMapOf();
		/**
		 * Declares the one event, which confirmBirthday emits.
		 */
		var emits: Map<String, Any?> = utsMapOf("confirm" to null);
		/**
		 * Defaults apply when the parent omits a prop: birthday is "2014-08-08" and show is false.
		 */
		var props = normalizePropsOptions(utsMapOf("birthday" to utsMapOf("type" to "String", "default" to "2014-08-08"), "show" to utsMapOf("type" to "Boolean", "default" to false)));
		var propsNeedCastKeys: UTSArray<String> = utsArrayOf(
			"birthday",
			"show"
		);
		var components: Map<String, CreateVueComponent> = utsMapOf();
	}
}
