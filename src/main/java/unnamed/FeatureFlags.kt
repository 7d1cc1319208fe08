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
    fun enableDefaults() {
        flagOne = true
        flagFive = true
        flagSix = true
        flagSeven = true
    }
}
