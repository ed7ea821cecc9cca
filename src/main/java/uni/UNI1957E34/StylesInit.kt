package uni.UNI1957E34

import io.dcloud.uts.Map

internal object StylesInit : () -> Map<String, Map<String, Map<String, Any>>> {
    override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
        // Reads the getter, so this call builds a new map each time.
        return GenPagesPersonalPersonal.styles0
    }
}
