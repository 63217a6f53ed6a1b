/*
 * Combines j70.b_2 with the proto, name resolver and type table holder.
 */
package descriptors.deserialized

interface DeserializedCallableDescriptor : j70.b_2, DeserializedDescriptorHolder
