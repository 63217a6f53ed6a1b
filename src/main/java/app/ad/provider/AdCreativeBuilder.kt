package app.ad.provider

import java.io.InputStream

/** A fetched ad image read as a stream; the decoder reads and closes it. */
class AdCreativeBuilder(val inputStream: InputStream) : AdProvider
