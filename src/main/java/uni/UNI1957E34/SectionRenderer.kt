/*
 * Renders one section of a sound list: a title row holding a decorative box and the section's
 * name, then a horizontal scroll view of its sounds. Each sound is drawn by a SoundBoxRenderer
 * that gets the same goPlay callback, so a tap on any sound reaches the caller.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Keeps goPlay only to pass it to the SoundBoxRenderer built for the section's sound list.
 */
class SectionRenderer(
    private val goPlay: (item: UTSJSONObject) -> Unit
) : (
    UTSJSONObject,
    Number,
    Number?,
    Any?
) -> Any {
    /**
     * Only item is read; index, listIndex and extra are there to fit the list-renderer signature.
     */
    override fun invoke(
        item: UTSJSONObject,
        index: Number,
        listIndex: Number?,
        extra: Any?
    ): Any {
        // If the sound field is missing, an empty array is used, so the section still shows its
        // title over an empty scroll view. Flag 1 marks the name as dynamic text, and 256 marks
        // the fragment as an unkeyed list.
        return createElementVNode(
            "view",
            utsMapOf("class" to "music1_box"),
            utsArrayOf(
                createElementVNode(
                    "view",
                    utsMapOf("class" to "title _flex"),
                    utsArrayOf(
                        createElementVNode(
                            "view",
                            utsMapOf("class" to "bgbox")
                        ),
                        createElementVNode(
                            "text",
                            utsMapOf("class" to "text"),
                            toDisplayString(item.get("name")),
                            1
                        )
                    )
                ),
                createElementVNode(
                    "scroll-view",
                    utsMapOf(
                        "direction" to "horizontal",
                        "class" to "_flex scroll"
                    ),
                    utsArrayOf(
                        createElementVNode(
                            Fragment,
                            null,
                            RenderHelpers.renderList(
                                (if (item.get("sound") != null) item.get("sound") as UTSArray<UTSJSONObject> else UTSArray<UTSJSONObject>()),
                                SoundBoxRenderer(goPlay)
                            ),
                            256
                        )
                    )
                )
            )
        )
    }
}
