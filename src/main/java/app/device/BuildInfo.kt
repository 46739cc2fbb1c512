/*
 * Reads the platform API level through reflection once, when the companion is first loaded, and
 * exposes it as a nullable value.
 */
package app.device

internal class BuildInfo {
    companion object {

        internal val instance: BuildInfo = BuildInfo()

        val sdkInt = createSdkInt()

        private fun createSdkInt(): Int? {
            val value = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (ex: Throwable) {
                // Any failure during the lookup, such as a missing class or field, yields null
                // instead of an error.
                null
            }
            // Only a positive API level is taken as valid
            return if (value != null && value > 0) value else null
        }
    }
}
