/*
 * Reads and writes EmbyPerson as a structure of five optional, nullable string elements keyed Id,
 * Name, Role, Type and PrimaryImageTag. The static descriptor fixes these keys at indexes 0 to 4.
 * deserialize maps each decoded index to a field and records it in a bit mask that the EmbyPerson
 * constructor checks. serialize walks the same indexes in order and leaves out null fields unless
 * the format asks for defaults.
 */
package app.emby;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class EmbyPersonSerializer implements GeneratedSerializer {
   @org.jetbrains.annotations.NotNull
   private static final SerialDescriptor descriptor;
   /**
    * Declared before the static block that hands it to the descriptor; static initialisers run in
    * text order, so placing it after that block would pass null.
    */
   public static final EmbyPersonSerializer INSTANCE = new EmbyPersonSerializer();


   static {
      EmbyPersonSerializer serializer = INSTANCE;
      // The element count 5 must match the number of addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyPerson", serializer, 5);
      // The true flag marks each key optional, so input may omit any of them; the order of these
      // calls defines the indexes 0 to 4 used in deserialize and serialize.
      serialDescriptor.addElement("Id", true);
      serialDescriptor.addElement("Name", true);
      serialDescriptor.addElement("Role", true);
      serialDescriptor.addElement("Type", true);
      serialDescriptor.addElement("PrimaryImageTag", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }


   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must match the descriptor indexes; every element is a nullable string, so a JSON
      // null is accepted for any key.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer)};
   }


   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = (SerialDescriptor)this.descriptor;
      CompositeDecoder dec = decoder.beginStructure(desc);
      // Collects one bit per element read, 1, 2, 4, 8 and 16 for indexes 0 to 4, so the
      // constructor keeps only values that were actually read.
      int seen = 0;
      String Id = null;
      String Name = null;
      String Role = null;
      String Type = null;
      String PrimaryImageTag = null;
      boolean reading = true;

      while(reading) {
         // A result of -1 ends the loop; any index outside 0 to 4 raises UnknownFieldException.
         int index = dec.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // The current value is passed as the previous one, so a key that appears twice keeps
            // its later value.
            Id = (String)dec.decodeNullableSerializableElement(desc, 0, (DeserializationStrategy)StringSerializer.INSTANCE, Id);
            seen |= 1;
            break;
         case 1:
            Name = (String)dec.decodeNullableSerializableElement(desc, 1, (DeserializationStrategy)StringSerializer.INSTANCE, Name);
            seen |= 2;
            break;
         case 2:
            Role = (String)dec.decodeNullableSerializableElement(desc, 2, (DeserializationStrategy)StringSerializer.INSTANCE, Role);
            seen |= 4;
            break;
         case 3:
            Type = (String)dec.decodeNullableSerializableElement(desc, 3, (DeserializationStrategy)StringSerializer.INSTANCE, Type);
            seen |= 8;
            break;
         case 4:
            PrimaryImageTag = (String)dec.decodeNullableSerializableElement(desc, 4, (DeserializationStrategy)StringSerializer.INSTANCE, PrimaryImageTag);
            seen |= 16;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // Finishes the object in the decoder before the instance is built from the collected values
      // and mask.
      dec.endStructure(desc);
      return new EmbyPerson(seen, Id, Name, Role, Type, PrimaryImageTag);
   }


   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }


   @Override
   public final void serialize(Encoder encoder, Object value) {
      EmbyPerson person = (EmbyPerson)value;
      SerialDescriptor desc = (SerialDescriptor)this.descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      boolean encodeDefault = false;
      // Each element is written only if its value is non-null or the format asks to encode
      // defaults. With default settings a null field's key is left out entirely. Example: a person
      // with only Name set writes just the Name key.
      if (output.shouldEncodeElementDefault(desc, 0) || person.id != null) {
         output.encodeNullableSerializableElement(desc, 0, (SerializationStrategy)StringSerializer.INSTANCE, person.id);
      }

      encodeDefault = output.shouldEncodeElementDefault(desc, 1);
      String field = person.name;
      if (encodeDefault || field != null) {
         output.encodeNullableSerializableElement(desc, 1, (SerializationStrategy)StringSerializer.INSTANCE, field);
      }

      encodeDefault = output.shouldEncodeElementDefault(desc, 2);
      field = person.role;
      if (encodeDefault || field != null) {
         output.encodeNullableSerializableElement(desc, 2, (SerializationStrategy)StringSerializer.INSTANCE, field);
      }

      encodeDefault = output.shouldEncodeElementDefault(desc, 3);
      field = person.type;
      if (encodeDefault || field != null) {
         output.encodeNullableSerializableElement(desc, 3, (SerializationStrategy)StringSerializer.INSTANCE, field);
      }

      encodeDefault = output.shouldEncodeElementDefault(desc, 4);
      field = person.primaryImageTag;
      if (encodeDefault || field != null) {
         output.encodeNullableSerializableElement(desc, 4, (SerializationStrategy)StringSerializer.INSTANCE, field);
      }

      // Closes the structure after all five elements, pairing with beginStructure above.
      output.endStructure(desc);
   }


   @Override
   public final KSerializer[] typeParametersSerializers() {
      // EmbyPerson has no type parameters, so the array is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
