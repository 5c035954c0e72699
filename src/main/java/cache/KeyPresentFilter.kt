package cache

import keys.KeyBuilder
import model.FilterTarget
import model.KeySource

// True when the key built from the captured source is present in the registry.
internal class KeyPresentFilter(private val key: KeySource): kotlin.jvm.functions.Function1<FilterTarget, Boolean> {
   override fun invoke(it: FilterTarget): Boolean {
    return KeyBuilder.build(key) in KeyRegistry.entriesByKey
   }
}
