package app.tutor2

/** Which side of an LLM exchange the request log shows in full. */
enum class ExchangeSide { REQUEST, RESPONSE }

/** The view model's name for it. */
typealias ExchangeTab = ExchangeSide
