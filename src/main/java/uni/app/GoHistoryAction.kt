package uni.app

/**
 * Wraps gen_goHistory_fn as a no-argument callback value.
 */
internal object GoHistoryAction : () -> Unit {
    override operator fun invoke() {
        gen_goHistory_fn();
    }
}
