package app.store

import app.functional.UnaryFunction
import app.serializers.LambdaDispatcher

/**
 * LambdaDispatcher under the name the view model reads the store with: case 6 the local learner's
 * preferences, 7 the learner profile's summary, 18 the shelf.
 */
class StoreQuery(@JvmField val selector: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = LambdaDispatcher(selector).invoke(p1)
}
