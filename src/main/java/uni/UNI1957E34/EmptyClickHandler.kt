package uni.UNI1957E34

/**
 * An empty click handler; the popup content binds it with the "stop" modifier
 */
object EmptyClickHandler:() -> Unit {

    /**
     * Does nothing; bound with "stop", it only keeps taps inside the popup from reaching parent
     * handlers.
     */
    override fun invoke() {

    }
}
