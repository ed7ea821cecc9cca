/*
 * Bundles touch-tracking output: start and move handlers for UniTouchEvent, Ref cells for start
 * point, delta, offset and direction, isVertical and isHorizontal predicates, and an isTap Ref.
 * Because these are Refs, their values can change while the holder keeps the same references.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UseTouchResult(
    @JsonNotNull open var start: (_event: UniTouchEvent) -> Unit,
    @JsonNotNull open var move: (_event: UniTouchEvent) -> Unit,
    @JsonNotNull open var startX: Ref<Number>,
    @JsonNotNull open var startY: Ref<Number>,
    @JsonNotNull open var deltaX: Ref<Number>,
    @JsonNotNull open var deltaY: Ref<Number>,
    @JsonNotNull open var offsetX: Ref<Number>,
    @JsonNotNull open var offsetY: Ref<Number>,
    @JsonNotNull open var direction: Ref<String>,
    @JsonNotNull open var isVertical: () -> Boolean,
    @JsonNotNull open var isHorizontal: () -> Boolean,
    @JsonNotNull open var isTap: Ref<Boolean>,
): UTSObject()
