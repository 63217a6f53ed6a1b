package mediation

/** The image asset (drawable, uri, scale, size) of ad.mediation, under the name NdaNativeSimpleApi imports. */
typealias ImageAsset = ad.mediation.ImageAsset
