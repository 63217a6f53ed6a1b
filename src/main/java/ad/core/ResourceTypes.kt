package ad.core

interface ResourceTypes {

    /**
     * Marker interface with no members.
     */
    interface Tagged

}
