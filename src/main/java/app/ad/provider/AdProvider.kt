package app.ad.provider

/** What fetching an ad image gave, handed to a BitmapDecoder to make the bitmap. */
interface AdProvider
