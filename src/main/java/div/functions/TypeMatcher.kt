/*
 * Packs thirty single-argument functions into one class selected by an integer mode. All but mode
 * 25 answer whether the argument is an instance of a given enum type, while mode 25 parses a
 * string into an image scale. Many modes perform the same check, so, for example, all the
 * differently numbered horizontal-alignment instances behave identically. Each instance has no
 * state beyond its mode and can be shared freely.
 */
package div.functions

import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivBlendMode
import com.yandex.div2.DivImageScale
import com.yandex.div2.DivVisibility
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda that checks a value's type, or parses an image scale, depending on [mode].
 */
class TypeMatcher(private val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch except 25 returns a Boolean and cannot throw, since an is check on null or an
     * unrelated type is simply false. Any mode outside 0 to 28, not just 29, ends in else and
     * tests for vertical alignment.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> p1 is DivImageScale
        1 -> p1 is DivVisibility
        2 -> p1 is DivAlignmentHorizontal
        3 -> p1 is DivAlignmentVertical
        4 -> p1 is DivAlignmentHorizontal
        5 -> p1 is DivAlignmentVertical
        6 -> p1 is DivVisibility
        7 -> p1 is DivAlignmentHorizontal
        8 -> p1 is DivAlignmentVertical
        9 -> p1 is DivAlignmentHorizontal
        10 -> p1 is DivAlignmentVertical
        11 -> p1 is DivVisibility
        12 -> p1 is DivAlignmentHorizontal
        13 -> p1 is DivAlignmentVertical
        14 -> p1 is DivAlignmentHorizontal
        15 -> p1 is DivAlignmentVertical
        16 -> p1 is DivImageScale
        17 -> p1 is DivBlendMode
        18 -> p1 is DivVisibility
        19 -> p1 is DivAlignmentHorizontal
        20 -> p1 is DivAlignmentVertical
        21 -> p1 is DivImageScale
        22 -> p1 is DivAlignmentHorizontal
        23 -> p1 is DivAlignmentVertical
        24 -> p1 is DivImageScale
        // Throws if p1 is not a String. Otherwise it matches the string against the e value of
        // FILL, NO_SCALE, FIT and STRETCH in that order and returns null for anything else.
        25 -> when (p1 as String) {
            DivImageScale.FILL.e -> DivImageScale.FILL
            DivImageScale.NO_SCALE.e -> DivImageScale.NO_SCALE
            DivImageScale.FIT.e -> DivImageScale.FIT
            DivImageScale.STRETCH.e -> DivImageScale.STRETCH
            else -> null
        }
        26 -> p1 is DivAlignmentHorizontal
        27 -> p1 is DivAlignmentVertical
        28 -> p1 is DivAlignmentHorizontal
        else -> p1 is DivAlignmentVertical
    }

    /**
     * Instances for modes 0 through 29, each built once. The numeric suffixes tell apart instances
     * whose checks are the same.
     */
    companion object {
        val imageScaleCheck = TypeMatcher(0)
        val visibilityCheck = TypeMatcher(1)
        val horizontalAlignCheck = TypeMatcher(2)
        val verticalAlignCheck = TypeMatcher(3)
        val horizontalAlignCheck2 = TypeMatcher(4)
        val verticalAlignCheck2 = TypeMatcher(5)
        val visibilityCheck2 = TypeMatcher(6)
        val horizontalAlignCheck3 = TypeMatcher(7)
        val verticalAlignCheck3 = TypeMatcher(8)
        val horizontalAlignCheck4 = TypeMatcher(9)
        val verticalAlignCheck4 = TypeMatcher(10)
        val visibilityCheck3 = TypeMatcher(11)
        val horizontalAlignCheck5 = TypeMatcher(12)
        val verticalAlignCheck5 = TypeMatcher(13)
        val horizontalAlignCheck6 = TypeMatcher(14)
        val verticalAlignCheck6 = TypeMatcher(15)
        val imageScaleCheck2 = TypeMatcher(16)
        val blendModeCheck = TypeMatcher(17)
        val visibilityCheck4 = TypeMatcher(18)
        val horizontalAlignCheck7 = TypeMatcher(19)
        val verticalAlignCheck7 = TypeMatcher(20)
        val imageScaleCheck3 = TypeMatcher(21)
        val horizontalAlignCheck8 = TypeMatcher(22)
        val verticalAlignCheck8 = TypeMatcher(23)
        val imageScaleCheck4 = TypeMatcher(24)
        val imageScaleParser = TypeMatcher(25)
        val horizontalAlignCheck9 = TypeMatcher(26)
        val verticalAlignCheck9 = TypeMatcher(27)
        val horizontalAlignCheck10 = TypeMatcher(28)
        val verticalAlignCheck10 = TypeMatcher(29)
    }
}
