package uni.UNI1957E34

/**
 * Stateless singleton, so one shared instance serves every caller of this callback.
 */
internal object ShowBluetoothSettingRef: () -> Unit {
    override fun invoke() {
        return `GenPagesTabPageDeviceDevice$Companion$setup$1`.`invoke$gen_showBluetoothSetting_fn`()
    }
}
