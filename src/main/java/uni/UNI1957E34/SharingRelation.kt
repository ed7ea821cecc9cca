/*
 * Holds one sharing record: a numeric id, the relation, the sharer and shared user IDs, and the
 * share time, all required and JsonNotNull.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")
open class SharingRelation(
    @JsonNotNull
    open var id: Number,
    // 分享关系
    @JsonNotNull
    open var relation: String,
    // 分享用户ID
    @JsonNotNull
    open var sharer_userid: String,
    // 共享用户ID
    @JsonNotNull
    open var userid: String,
    // 分享时间
    @JsonNotNull
    open var share_time: String
) : UTSReactiveObject() {
    /**
     * Returns a SharingRelationReactiveObject over this very instance, so writes made through that
     * wrapper change this object's own fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SharingRelationReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
