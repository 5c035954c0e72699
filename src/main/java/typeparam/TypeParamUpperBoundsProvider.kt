/*
 * Computes a type parameter's upper bound when invoked. The owner's declared bounds are converted
 * and compacted. No bounds gives the universal bound, one bound is returned unchanged, and several
 * become a composite wrapped in an intersection, both labelled with the parameter's name.
 */
package typeparam

import bounds.CompositeTypeBounds
import bounds.TypeBounds
import bounds.TypeIntersection
import util.BoundsLists

class TypeParamUpperBoundsProvider(private val capture: CapturedType) : (() -> TypeBounds) {
    override fun invoke(): TypeBounds {
        val prefix = "Scope for type parameter ${capture.typeParameter.name()}"
        val boundList = BoundsLists.compact(capture.owner.upperBounds.map { it.typeBounds() })

        val typeBounds: TypeBounds = when (boundList.size) {
            0 -> TypeBounds.TypeBoundsImpl.AnyBound
            1 -> boundList[0]
            else -> CompositeTypeBounds(prefix, boundList.toTypedArray(), null)
        }

        // an intersection wrapper is only built when more than one bound remains
        return if (boundList.size > 1) {
            TypeIntersection(prefix, typeBounds, null)
        } else typeBounds
    }
}
