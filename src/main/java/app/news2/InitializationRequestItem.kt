/*
 * Bundles the device, OS, app and language details sent in an initialization request. A data class
 * compares array properties by reference, so equals and hashCode are written out here to make two
 * requests with the same language array contents equal and hash alike.
 */
package app.news2

/**
 * Most fields are vars, so changing one after the item is used as a hash key changes its hash.
 */
data class InitializationRequestItem constructor(
    var uniqueDeviceId: String,
    var regId: String = "",
    var registrationRequired: Boolean = false,
    var tabIdStr: String = "",
    var osName: String,
    var osVersion: String,
    var startTime: Int = 0,
    var finishTime: Int = 0,
    var languageId: Int,
    var silent: Boolean = false,
    var deviceBrand: String,
    var deviceModel: String,
    var applicationVersion: String,
    var templateId: Int,
    var languageArray: Array<String>,
) {
    // Compares the language array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class, so null returns false here.
        if (javaClass != other?.javaClass) return false

        other as InitializationRequestItem

        if (uniqueDeviceId != other.uniqueDeviceId) return false
        if (regId != other.regId) return false
        if (registrationRequired != other.registrationRequired) return false
        if (tabIdStr != other.tabIdStr) return false
        if (osName != other.osName) return false
        if (osVersion != other.osVersion) return false
        if (startTime != other.startTime) return false
        if (finishTime != other.finishTime) return false
        if (languageId != other.languageId) return false
        if (silent != other.silent) return false
        if (deviceBrand != other.deviceBrand) return false
        if (deviceModel != other.deviceModel) return false
        if (applicationVersion != other.applicationVersion) return false
        if (templateId != other.templateId) return false
        if (!languageArray.contentEquals(other.languageArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uniqueDeviceId.hashCode()
        result = 31 * result + regId.hashCode()
        result = 31 * result + registrationRequired.hashCode()
        result = 31 * result + tabIdStr.hashCode()
        result = 31 * result + osName.hashCode()
        result = 31 * result + osVersion.hashCode()
        // Int fields serve as their own hash; the multiply by 31 may wrap on overflow, and the
        // result still stays consistent with equals.
        result = 31 * result + startTime
        result = 31 * result + finishTime
        result = 31 * result + languageId
        result = 31 * result + silent.hashCode()
        result = 31 * result + deviceBrand.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + applicationVersion.hashCode()
        result = 31 * result + templateId
        // contentHashCode pairs with contentEquals above, so arrays with equal contents give equal
        // hashes.
        result = 31 * result + languageArray.contentHashCode()
        return result
    }
}
