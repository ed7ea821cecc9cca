package uni.UNI1957E34

internal class CheckNetAction(private val upLoadSoundFiles: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        // Hands upLoadSoundFiles on as a callback without calling it here.
        gen_checkNet_fn(this.upLoadSoundFiles)
    }
}
