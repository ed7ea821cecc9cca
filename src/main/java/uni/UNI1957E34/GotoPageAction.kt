package uni.UNI1957E34

/**
 * Stateless singleton that forwards its page string unchanged to gen_gotoPage_fn.
 */
internal object GotoPageAction: (String) -> Unit {
    override fun invoke(page: String) {
        gen_gotoPage_fn(page)
    }
}
