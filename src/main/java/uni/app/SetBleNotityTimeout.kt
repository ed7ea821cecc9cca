package uni.app

/**
 * Runs setBleNotity when the timer fires.
 */
internal class SetBleNotityTimeout(private val setBleNotity: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        setBleNotity();
    }
}
