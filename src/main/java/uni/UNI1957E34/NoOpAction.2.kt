package uni.UNI1957E34

/**
 * Shared callback that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
  override fun invoke() {}
}
