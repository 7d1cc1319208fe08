package unnamed

data class FeatureFlags (
        var flagOne: Boolean = false,
        var flagTwo: Boolean = false,
        var flagThree: Boolean = false,
        var flagFour: Boolean = false,
        var flagFive: Boolean = false,
        var flagSix: Boolean = false,
        var flagSeven: Boolean = false,
        var flagEight: Boolean = false,
        var flagNine: Boolean = false,
        var flagTen: Boolean = false,
        var flagEleven: Boolean = false,
        var flagTwelve: Boolean = false,
        var flagThirteen: Boolean = false

) {
    /** Makes these flags, with the defaults on, the app's current ones (AppBootstrap.launchMain). */
    fun load(): FeatureFlags {
        enableDefaults()
        current = this
        return this
    }

    companion object {
        /** The flags loaded at start (all off before). */
        @JvmStatic
        var current: FeatureFlags = FeatureFlags()
    }

    fun enableDefaults() {
        flagOne = true
        flagFive = true
        flagSix = true
        flagSeven = true
    }
}
