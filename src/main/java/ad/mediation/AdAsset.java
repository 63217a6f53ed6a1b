package ad.mediation;

/**
 * What a load was asked for beside its AdParam. Callers pass null when there is nothing to add.
 */
public interface AdAsset {
}
