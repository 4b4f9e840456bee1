package com.walletconnect

class EngineInterceptorExecute(
	private val engine: EngineInterceptor,
	private val fetcherHolder: ValueHolder<*>,
	private val mapperHolder: ValueHolder<qc0>,
	private val request: q02,
	private val data: Any?,
	private val decoderHolder: ValueHolder<mc3>,
	private val options: ImageOptions,
) {
	/**
	 * Runs the engine's execute step with the values currently held by the captured holders.
	 */
	suspend fun execute(): Any? {
		// The fetcher holder is untyped, so a null or non-ws4 value fails this cast before the
		// engine runs.
		val fetcher = fetcherHolder.value as ws4
		val mapper = mapperHolder.value
		val decoder = decoderHolder.value
		val result = engine.b(
			fetcher,
			mapper,
			request,
			data,
			decoder,
			options,
		)

		return result
	}
}
