/*
 * Gives SharingRelation a reactive view by overriding all five of its properties. Reads go through
 * trackReactiveGet and writes through triggerReactiveSet, always against the wrapped __v_raw
 * record. The four __v_ fields hold that record and the readonly, shallow and skip flags passed
 * in. A clone keeps the same raw record with new flags, so every view of one record sees the same
 * data.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

/**
 * The raw fields are passed to the super constructor only to fill its required parameters; the
 * overrides below have no backing fields, so those copies are never read here.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
open class SharingRelationReactiveObject(__v_raw: SharingRelation, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : SharingRelation(__v_raw.id, __v_raw.relation, __v_raw.sharer_userid, __v_raw.userid, __v_raw.share_time), IUTSReactive<SharingRelation> {
    override var `__v_isReadonly`: Boolean = __v_isReadonly
    override var `__v_isShallow`: Boolean = __v_isShallow
    override var `__v_raw`: SharingRelation = __v_raw
    override var `__v_skip`: Boolean = __v_skip
    /**
     * Only the flags differ in a clone, so a write made through one wrapper is seen by every other
     * wrapper over the same record.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SharingRelationReactiveObject {
        return SharingRelationReactiveObject(this.`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            // For example, with a raw id of 7 this hands 7 and the key "id" to trackReactiveGet
            // and returns its result.
            return trackReactiveGet(`__v_raw`, "id", this.`__v_raw`.id, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped with no error and no
            // trigger.
            if (!__v_canSet("id")) {
                return
            }
            // The old value has to be read before the write, or triggerReactiveSet would get the
            // new value twice.
            val oldValue = this.`__v_raw`.id
            this.`__v_raw`.id = value
            triggerReactiveSet(`__v_raw`, "id", oldValue, value)
        }
    override var relation: String
        get() {
            return trackReactiveGet(`__v_raw`, "relation", this.`__v_raw`.relation, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("relation")) {
                return
            }
            val oldValue = this.`__v_raw`.relation
            this.`__v_raw`.relation = value
            triggerReactiveSet(`__v_raw`, "relation", oldValue, value)
        }
    override var sharer_userid: String
        get() {
            return trackReactiveGet(`__v_raw`, "sharer_userid", this.`__v_raw`.sharer_userid, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("sharer_userid")) {
                return
            }
            val oldValue = this.`__v_raw`.sharer_userid
            this.`__v_raw`.sharer_userid = value
            triggerReactiveSet(`__v_raw`, "sharer_userid", oldValue, value)
        }
    override var userid: String
        get() {
            return trackReactiveGet(`__v_raw`, "userid", this.`__v_raw`.userid, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("userid")) {
                return
            }
            val oldValue = this.`__v_raw`.userid
            this.`__v_raw`.userid = value
            triggerReactiveSet(`__v_raw`, "userid", oldValue, value)
        }
    override var share_time: String
        get() {
            return trackReactiveGet(`__v_raw`, "share_time", this.`__v_raw`.share_time, `__v_isReadonly`, `__v_isShallow`)
        }
        set(value) {
            if (!__v_canSet("share_time")) {
                return
            }
            val oldValue = this.`__v_raw`.share_time
            this.`__v_raw`.share_time = value
            triggerReactiveSet(`__v_raw`, "share_time", oldValue, value)
        }
}
