/*
 * A shared handler that does nothing, for places where an event needs a callback.
 */
package uni.UNI1957E34

// 空事件处理函数
object NoOpAction: () -> Unit {
    override operator fun invoke(){
        invokeInternal()
    }
    fun invokeInternal() {}
}
