/*
 * Factory used as a component constructor. It builds the swipe-cell component from the instance
 * and ignores the tag argument.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.ComponentInternalInstance

class LSwipeCellComponentFactory : (ComponentInternalInstance, String?) -> GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell {
	override fun invoke(instance: ComponentInternalInstance, tag: String?): GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell {
		return GenUniModulesLimeSwipeCellComponentsLSwipeCellLSwipeCell(instance)
	}
}
