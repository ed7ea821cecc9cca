/*
 * A setup function that ignores the page instance and always returns null.
 */
package uni.UNI1957E34

internal object SetupInit : (GenPagesPersonalPersonal) -> Any? {

    override fun invoke(__props: GenPagesPersonalPersonal): Any? {
        return null
    }
}
