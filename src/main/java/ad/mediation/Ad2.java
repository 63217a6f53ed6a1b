package ad.mediation;

/**
 * A loaded ad handed to an {@link AdListener}: a banner view, a native ad or a native simple ad.
 */
public interface Ad2 {
}
