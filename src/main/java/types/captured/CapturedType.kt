/*
 * Wraps a `projection` and implements the `b_2` members from it. Member `a` returns the
 * projection, `getParameters` is empty, `k` returns supertypes taken lazily from an optional
 * provider, and `v` is derived from `projection.type`. Equality resolves each instance to its
 * `original` (or itself) and compares those by identity.
 */
package types.captured

import I3.E_2
import b7.d0_2
import b7.o0_2
import i6.k_2
import l6.h_2
import l6.Z_2
import O6.b_2

class CapturedType : b_2 {
	val projection: d0_2

	/**
	 * Read only through `lazySupertypes` in `PUBLICATION` mode. Racing first reads may each call
	 * the provider, but a single result is kept, and a null provider makes `k` return an empty
	 * list.
	 */
	private var supertypesProvider: (() -> List<o0_2>)?

	val original: CapturedType?

	val typeParameter: Z_2?

	private val lazySupertypes = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesProvider?.invoke() }

	override fun a(): d0_2 = projection

	override fun getParameters(): List<Z_2> = emptyList()

	override fun k(): Collection<o0_2> = lazySupertypes.value ?: emptyList()

	override fun v(): k_2 = E_2.m(projection.type)

	override fun w(): Boolean {
		return false
	}

	override fun x(): h_2? = null

	constructor(
		projection: d0_2,
		supertypesProvider: (() -> List<o0_2>)? = null,
		original: CapturedType? = null,
		typeParameter: Z_2? = null,
	) {
		this.projection = projection
		this.supertypesProvider = supertypesProvider
		this.original = original
		this.typeParameter = typeParameter
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as CapturedType
		// For example, if `c2 = CapturedType(p, original = c1)`, then `c2` equals `c1`. Two root
		// instances built from the same `p` are unequal.
		return (original ?: this) === (other.original ?: other)
	}

	/**
	 * Kept consistent with `equals`: a copy hashes like its original, while a root uses its
	 * identity hash.
	 */
	override fun hashCode(): Int = original?.hashCode() ?: super.hashCode()

	override fun toString(): String = "CapturedType($projection)"
}
