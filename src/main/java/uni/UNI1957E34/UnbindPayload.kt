/*
 * Unbind request body carrying only the relation's id, read once at construction.
 */
package uni.UNI1957E34

import io.dcloud.uts.UTSJSONObject

class UnbindPayload : UTSJSONObject {
	var id: Number;
	constructor(relation: SharingRelation) {
		this.id = relation.id;
	}
}
