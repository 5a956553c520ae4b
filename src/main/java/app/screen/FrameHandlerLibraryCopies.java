// Library code moved out of app/screen/FrameHandler.java (NOTES item 14); kept out of the build.
// R8 merged into FrameHandler: OkHttp's HTTP/2 reader (Http2Connection.ReaderRunnable: the Http2Reader.Handler
// callbacks and its run loop, kind 4) and kotlin-reflect internals (kinds 1, 2, 5-9, 20-23, 25-28: lazy Java
// package and class descriptors, KFunctionImpl/KTypeImpl, annotation toString, built-ins settings, type alias
// constructors). The project builds FrameHandler with kinds 0, 3 and 24 only (TabListContent, PhotoPlayerFragment).
package app.screen;

import androidx.appcompat.widget.e4_2;
import androidx.compose.foundation.text.selection.d1_2;
import androidx.compose.foundation.text.selection.u1_2;
import app.decode.DescriptorLambdas;
import kotlin.reflect.KDeclarationContainer;
import app.decode.KFunctionImpl;
import app.decode.KTypeImpl;
import app.decode.ReflectionInternalError;
import app.decode.RuntimeTypeMapper;
import app.decode.TypeLambda;
import types.KotlinType;
import types.KotlinTypeFactory;
import types.LazyWrappedType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.TypeSubstitutor;
import types.UnwrappedType;
import proto.EnumEntryProto;
import proto.TypeProto;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import descriptors.ClassConstructorDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import descriptors.ClassifierWithTypeParameters;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.FindClassInModule;
import descriptors.FunctionDescriptor;
import descriptors.Modality;
import descriptors.ModuleDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.SourceElement;
import descriptors.SupertypeLoopChecker;
import descriptors.TypeAliasDescriptor;
import descriptorimpl.AbstractReceiverParameter;
import descriptorimpl.ClassDescriptorBase;
import descriptorimpl.ClassDescriptorImpl;
import descriptorimpl.FunctionDescriptorImpl;
import descriptorimpl.ModuleDescriptorImpl;
import descriptorimpl.TypeAliasConstructorDescriptorImpl;
import runtime.EnumChecks;
import kotlin.Lazy;
import lang.LazyMode;
import http2.ErrorCode;
import http2.FlowControl;
import http2.FrameListener;
import http2.FrameReader;
import http2.HeadersTask;
import http2.Http2Connection;
import http2.Http2Stream;
import http2.PingTask;
import http2.StreamDataTask;
import bytes.Buffer;
import bytes.Source;
import tasks.TaskQueue;
import util.Closeables;
import util.HttpUtil;
import headers.Headers;
import strings.StringJoins;
import resolve.LazyResolveContext;
import lazyjava.LazyJavaClassDescriptor;
import lazyjava.LazyJavaPackageFragment;
import deserialization.ArgumentTypeProvider;
import deserialization.DeserializationComponents;
import deserialization.DeserializationContext;
import deserialization.ErrorReporter;
import metadata.NameResolver;
import inlineclasses.InlineClasses;
import descriptorutils.DescriptorUtils;
import jvmtypes.JvmDescriptors;
import names.ClassId;
import names.Name;
import lazyinit.LazyInit;
import builtins.BuiltInsSettings;
import builtins.CloneableMemberScope;
import builtins.JvmBuiltIns;
import builtins.JvmBuiltInsCustomizer;
import builtinsbase.KotlinBuiltIns;
import builtinsbase.ReflectionTypes;
import storage.LockingStorageManager;
import storage.NoLocksStorageManager;
import storage.StorageManager;
import checker.KotlinTypeRefiner;
import checker.NewKotlinTypeChecker;
import checker.TypeConstructorImpl;
import typemodel.KotlinTypeMarker;
import javaloading.AnnotationTypeQualifierResolver;
import javaloading.JavaClassFinder;
import javaloading.JavaClassesTracker;
import javaloading.JavaModuleResolver;
import kotlinclasses.DeserializedDescriptorResolver;
import kotlinclasses.KotlinClassFinder;
import kotlinclasses.PackagePartProvider;
import javacache.JavaPropertyInitializerEvaluator;
import javacache.SignaturePropagator;
import sam.SamConversionResolver;
import javasource.JavaSourceElementFactory;
import components.JavaComponents;
import components.JavaResolverSettings;
import components.ModuleClassResolver;
import components.TypeParameterResolver;
import tracking.LookupTracker;
import typequalifiers.SignatureEnhancement;
import javastructure.JavaClass;
import annotations.Annotations;
import lazytypes.LazyScopeAdapter;
import smallsets.SmartSet;
import annotationimpl.AnnotationEntryRenderer;
import projections.Projections;
import functions.Transform;
import notfound.NotFoundClasses;


// FrameListener (okhttp3.internal.http2.Http2Reader.Handler) callbacks of the merged class
    public void onData(boolean inFinished, int streamId, Source source, int length) throws EOFException {
        // Two paths by stream id: for a stream this side opened, up to length payload bytes go
        // into that stream's flow-controlled read buffer; for a pushed stream, the whole payload
        // is copied into a fresh Buffer and handed to a task on pushQueue. Bytes are consumed from
        // source on every path, including the discard paths, so the next frame read starts at a
        // frame header.
        NullChecks.checkParameterNotNull("source", source);
        // target holds the Http2Connection this reader serves; every callback below casts it the
        // same way.
        Http2Connection http2Connection = (Http2Connection) this.target;
        // Odd ids (and 0) belong to ordinary streams; even ids are pushed streams.
        if (streamId == 0 || (streamId & 1) != 0) {
            Http2Stream stream = http2Connection.getStream(streamId);
            // There is no live stream for this id. The stream is reset with PROTOCOL_ERROR, the
            // connection window is still credited with length because the peer counted these bytes
            // against it, and the payload is skipped so the reader stays aligned.
            if (stream == null) {
                ((Http2Connection) this.target).writeSynResetLater(streamId, ErrorCode.PROTOCOL_ERROR);
                ((Http2Connection) this.target).updateConnectionFlowControl(length);
                source.skip(length);
                return;
            }
            TimeZone timeZone = HttpUtil.TIME_ZONE;
            // The stream's receive side: readBuffer holds bytes not yet taken by the reader of the
            // stream, receiveBuffer is scratch space for one read, and maxByteCount is the most
            // readBuffer may hold.
            FlowControl flowControl = stream.source;
            // byteCount keeps the frame length whole for the single connection-window credit at
            // the end, while remaining counts down as bytes are read.
            long byteCount = length;
            flowControl.getClass();
            long remaining = byteCount;
            // Each pass reads some of the remaining bytes into receiveBuffer and then moves them
            // into readBuffer under the stream lock. For example, a 16384-byte frame read as 10000
            // and then 6384 bytes takes two passes before the remaining <= 0 branch ends the loop.
            while (true) {
                // Reset on each pass; it stays true only when readBuffer held nothing before this
                // pass's write, and that decides whether waiters are woken.
                boolean wasEmpty = true;
                // Every byte of the frame has been consumed. The connection window is credited
                // once with the full byteCount, and the listener is told that this stream's window
                // changed.
                if (remaining <= 0) {
                    Http2Stream http2Stream = flowControl.stream;
                    TimeZone timeZone2 = HttpUtil.TIME_ZONE;
                    http2Stream.connection.updateConnectionFlowControl(byteCount);
                    Http2Stream http2Stream2 = flowControl.stream;
                    http2Stream2.connection.flowControlListener.windowChanged(http2Stream2.id);
                    break;
                }
                boolean finished;
                boolean flowControlError;
                // The flags are read under the stream lock because other threads change finished
                // and the size of readBuffer.
                synchronized (flowControl.stream) {
                    finished = flowControl.finished;
                    // The peer sent more than the stream may hold. For example, with maxByteCount
                    // 1000, 900 bytes already buffered and 200 still incoming, 1100 > 1000 sets
                    // the error.
                    flowControlError = flowControl.readBuffer.size + remaining > flowControl.maxByteCount;
                }
                // On a flow-control error the rest of the frame is skipped and the stream is
                // closed later with FLOW_CONTROL_ERROR; the loop breaks without reaching the
                // connection-window credit.
                if (flowControlError) {
                    source.skip(remaining);
                    flowControl.stream.closeLater(ErrorCode.FLOW_CONTROL_ERROR);
                    break;
                }
                // Input on this stream has already finished, so the data is dropped, but it is
                // still skipped to keep frame alignment.
                if (finished) {
                    source.skip(remaining);
                    break;
                }
                // A read may return fewer bytes than remaining, so the loop runs again; -1 means
                // the source ended inside the frame, and the EOFException reaches the reader
                // loop's IOException handler.
                long read = source.read(flowControl.receiveBuffer, remaining);
                if (read == -1) {
                    throw new EOFException();
                }
                remaining -= read;
                Http2Stream http2Stream3 = flowControl.stream;
                synchronized (http2Stream3) {
                    // When the stream is closed, the bytes are cleared instead of buffered; they
                    // already count against remaining, so the connection window is still credited
                    // at the end.
                    if (flowControl.closed) {
                        flowControl.receiveBuffer.clear();
                    } else {
                        Buffer readBuffer = flowControl.readBuffer;
                        if (readBuffer.size != 0) {
                            wasEmpty = false;
                        }
                        readBuffer.writeAll(flowControl.receiveBuffer);
                        // Threads waiting on the stream are woken only when this write turned an
                        // empty readBuffer into a non-empty one.
                        if (wasEmpty) {
                            http2Stream3.notifyAll();
                        }
                    }
                }
            }
            // The END_STREAM flag on a data frame is passed on as empty headers with inFinished
            // set, which marks the stream's input as finished.
            if (inFinished) {
                stream.receiveHeaders(Headers.EMPTY, true);
                return;
            }
            return;
        }
        // The payload is read into its own Buffer now, with require failing if the bytes are not
        // there, because the push task runs later on pushQueue, after the reader has moved past
        // this frame.
        Buffer buffer = new Buffer();
        long pushByteCount = length;
        source.require(pushByteCount);
        source.read(buffer, pushByteCount);
        TaskQueue.schedule(http2Connection.pushQueue, http2Connection.connectionName + "[" + streamId + "] onData", 0L, new StreamDataTask(http2Connection, streamId, buffer, length, inFinished), 6);
    }

    /**
     * Headers for a known stream are delivered to it. An unknown stream id may open a new
     * peer-initiated stream, and pushed-stream headers are queued as a HeadersTask.
     */
    public void onHeaders(int streamId, List list, boolean inFinished) {
        Http2Stream stream;
        Http2Connection http2Connection = (Http2Connection) this.target;
        if (streamId == 0 || (streamId & 1) != 0) {
            // The stream map, isShutdown and lastGoodStreamId are read and changed under the
            // connection lock, so two frames for a new id cannot both create a stream.
            synchronized (http2Connection) {
                stream = http2Connection.getStream(streamId);
                if (stream == null) {
                    // After shutdown, headers for unknown streams are dropped and no new stream is
                    // created.
                    if (http2Connection.isShutdown) {
                        return;
                    }
                    // Only an id above the last accepted one can be a new stream; a lower or equal
                    // id belongs to a stream that is gone, so its headers are dropped.
                    if (streamId > http2Connection.lastGoodStreamId) {
                        // An id with the same parity as nextStreamId is one this side would open
                        // itself, so only the other parity creates a stream. For example, with
                        // nextStreamId 2 and a frame for stream 5, 1 != 0, so stream 5 is created
                        // and lastGoodStreamId becomes 5.
                        if (streamId % 2 != http2Connection.nextStreamId % 2) {
                            Headers headers = HttpUtil.toHeaders(list);
                            Http2Stream http2Stream = new Http2Stream(streamId, http2Connection, false, inFinished, headers);
                            // lastGoodStreamId is raised before the stream is published, so a
                            // repeat of the same id fails the check above. The new stream is then
                            // announced by a task on a fresh queue.
                            http2Connection.lastGoodStreamId = streamId;
                            http2Connection.streams.put(Integer.valueOf(streamId), http2Stream);
                            TaskQueue.schedule(http2Connection.taskRunner.newQueue(), http2Connection.connectionName + "[" + streamId + "] onStream", 0L, new u1_2(9, http2Connection, http2Stream), 6);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            // The existing stream receives its headers outside the connection lock.
            stream.receiveHeaders(HttpUtil.toHeaders(list), inFinished);
            return;
        }
        TaskQueue.schedule(http2Connection.pushQueue, http2Connection.connectionName + "[" + streamId + "] onHeaders", 0L, new HeadersTask(http2Connection, streamId, list, inFinished), 6);
    }

    /**
     * A ping that is not an ack is answered by a PingTask on writerQueue with the same two
     * payloads. An ack is matched by payload1 to the kind of ping this side sent.
     */
    public void onPing(boolean ack, int payload1, int payload2) {
        if (!ack) {
            Http2Connection http2Connection = (Http2Connection) this.target;
            TaskQueue.schedule(http2Connection.writerQueue, StringJoins.concat(new StringBuilder(), ((Http2Connection) this.target).connectionName, " ping"), 0L, new PingTask(http2Connection, payload1, payload2), 6);
            return;
        }
        Http2Connection http2Connection2 = (Http2Connection) this.target;
        synchronized (http2Connection2) {
            // A payload1 of 1 counts an interval pong and 2 counts a degraded pong; 3 wakes the
            // threads waiting on the connection. Any other value is ignored.
            if (payload1 == 1) {
                http2Connection2.intervalPongsReceived++;
            } else if (payload1 == 2) {
                http2Connection2.degradedPongsReceived++;
            } else if (payload1 == 3) {
                http2Connection2.notifyAll();
            }
        }
    }

    /**
     * A promised stream id that is already in currentPushRequests is reset with PROTOCOL_ERROR. A
     * new id is recorded and its request headers are handed to a HeadersTask on pushQueue.
     */
    public void onRequest(int streamId, List list) {
        Http2Connection http2Connection = (Http2Connection) this.target;
        synchronized (http2Connection) {
            if (http2Connection.currentPushRequests.contains(streamId)) {
                http2Connection.writeSynResetLater(streamId, ErrorCode.PROTOCOL_ERROR);
                return;
            }
            // The id is added under the same lock as the contains check, so two promises for one
            // id cannot both pass.
            http2Connection.currentPushRequests.add(streamId);
        }
        TaskQueue.schedule(http2Connection.pushQueue, http2Connection.connectionName + "[" + streamId + "] onRequest", 0L, new HeadersTask(http2Connection, streamId, list), 6);
    }

    /**
     * For a stream this side opened, the stream is removed from the connection, and a reset for an
     * id with no stream is ignored. Resets of pushed streams are handled by a task on pushQueue.
     */
    public void onRstStream(int streamId, ErrorCode errorCode) {
        Http2Connection http2Connection = (Http2Connection) this.target;
        if (streamId == 0 || (streamId & 1) != 0) {
            Http2Stream removedStream = http2Connection.removeStream(streamId);
            if (removedStream != null) {
                synchronized (removedStream) {
                    // The first error code wins: a later reset does not overwrite it, and waiting
                    // threads are woken only when the code is set.
                    if (removedStream.getErrorCode() == null) {
                        removedStream.errorCode = errorCode;
                        removedStream.notifyAll();
                    }
                }
                return;
            }
            return;
        }
        TaskQueue.schedule(http2Connection.pushQueue, http2Connection.connectionName + "[" + streamId + "] onReset", 0L, new androidx.compose.foundation.text.selection.f0_2(http2Connection, streamId, errorCode), 6);
    }


// dispatch() cases of the merged class: OkHttp's reader loop (4) and kotlin-reflect (1, 2, 5-9, 20-23, 25-28)
                case 1: {
                    // Case 1 asks the Java class finder for the package named by the fragment's
                    // fqName. The lookup's result is discarded and the case returns null.
                    LazyResolveContext context = (LazyResolveContext) first;
                    LazyJavaPackageFragment packageFragment = (LazyJavaPackageFragment) second;
                    ((JavaComponents) context.components).finder.findPackage(packageFragment.jPackage.fqName);
                    return null;
                }

                case 2: {
                    // Case 2 loads the type annotations of the TypeProto in second through the
                    // annotation loader of the DeserializationContext held by first, using that
                    // context's name resolver.
                    e4_2 holder = (e4_2) first;
                    TypeProto typeProto = (TypeProto) second;
                    DeserializationContext context = (DeserializationContext) holder.A;
                    return ((DeserializationComponents) context.components).annotationAndConstantLoader.loadTypeAnnotations(typeProto, (NameResolver) context.nameResolver);
                }

                /**
                 * Case 4 is the connection's frame reader loop. The callbacks above run from here,
                 * with this object passed as the handler of each frame.
                 */
                case 4: {
                    Http2Connection http2Connection = (Http2Connection) second;
                    FrameReader frameReader = (FrameReader) first;
                    ErrorCode internalError = ErrorCode.INTERNAL_ERROR;
                    ErrorCode connectionErrorCode;
                    try {
                        // The first call must read the SETTINGS preface; false means none came,
                        // and the IOException closes the connection with PROTOCOL_ERROR.
                        if (!frameReader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // The body is empty because all the work happens in the handler callbacks;
                        // the loop ends when nextFrame reports that no more frames can be read.
                        while (frameReader.nextFrame(false, this)) {
                        }
                        // A clean end closes the connection with NO_ERROR and its streams with
                        // CANCEL.
                        connectionErrorCode = ErrorCode.NO_ERROR;
                    } catch (IOException e) {
                        failure = e;
                        http2Connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, failure);
                        Closeables.closeQuietly(frameReader);
                        return unit;
                    } catch (Throwable e) {
                        http2Connection.close(internalError, internalError, failure);
                        Closeables.closeQuietly(frameReader);
                        throw e;
                    }
                    http2Connection.close(connectionErrorCode, ErrorCode.CANCEL, null);
                    Closeables.closeQuietly(frameReader);
                    return unit;
                }

                /**
                 * Case 5 finds the one descriptor whose JVM signature equals the function's
                 * signature. For "<init>" it searches the container's constructors, otherwise the
                 * functions with that name.
                 */
                case 5: {
                    KFunctionImpl function = (KFunctionImpl) first;
                    String name = (String) second;
                    KDeclarationContainer container = function.container;
                    String signature = function.signature;
                    container.getClass();
                    NullChecks.checkParameterNotNull("name", name);
                    NullChecks.checkParameterNotNull("signature", signature);
                    Iterable members;
                    ArrayList matches;
                    if (name.equals("<init>")) {
                        members = kotlin.collections.s_2.B0((Iterable) container.getConstructorDescriptors());
                        matches = new ArrayList<>();
                        for (Object member : members) {
                            ConstructorDescriptor constructor = (ConstructorDescriptor) member;
                            String memberSignature;
                            // A primary constructor of an inline class gets a rebuilt signature.
                            // The mapped form must pass the constructor-impl check and end with
                            // ")V", or an IllegalArgumentException names the constructor. The
                            // class descriptor from its ClassId is then appended to
                            // withoutReturnType to form the signature that is compared.
                            if (constructor.isPrimary()) {
                                ClassifierWithTypeParameters owner = constructor.getContainingDeclaration();
                                NullChecks.checkValueNotNull("getContainingDeclaration(...)", owner);
                                if (InlineClasses.isInlineClass(owner)) {
                                    String mapped = RuntimeTypeMapper.mapSignature(constructor).asString();
                                    if (!kotlin.text.a0_2.H0(mapped, "constructor-impl", false)
                                            || !kotlin.text.StringsKt.endsWith(mapped, ")V", false)) {
                                        String message = ("Invalid signature of " + constructor + ": " + mapped).toString();
                                        throw new IllegalArgumentException(message);
                                    }
                                    String withoutReturnType = kotlin.text.t_2.g1(mapped, "V");
                                    ClassifierWithTypeParameters owner2 = constructor.getContainingDeclaration();
                                    NullChecks.checkValueNotNull("getContainingDeclaration(...)", owner2);
                                    ClassId classId = DescriptorUtils.getClassId(owner2);
                                    NullChecks.checkNotNull(classId);
                                    memberSignature = withoutReturnType + JvmDescriptors.classDescriptor(classId.asString());
                                } else {
                                    memberSignature = RuntimeTypeMapper.mapSignature(constructor).asString();
                                }
                            } else {
                                memberSignature = RuntimeTypeMapper.mapSignature(constructor).asString();
                            }
                            if (NullChecks.areEqual(memberSignature, signature)) {
                                matches.add(member);
                            }
                        }
                    } else {
                        members = container.getFunctions(Name.identifier(name));
                        Iterable functions = (Iterable) members;
                        matches = new ArrayList<>();
                        for (Object member : functions) {
                            if (NullChecks.areEqual(RuntimeTypeMapper.mapSignature((FunctionDescriptor) member).asString(), signature)) {
                                matches.add(member);
                            }
                        }
                    }
                    // No match, or more than one, is an error. The message lists every candidate
                    // member one per line, or says " no members found" when nothing renders.
                    if (matches.size() != 1) {
                        String rendered = kotlin.collections.s_2.a0((Iterable) members, "\n", null, null, DescriptorLambdas.RENDER, 30);
                        String message = StringJoins.builderOf("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                                .append(container).append(':')
                                .append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered)).toString();
                        throw new ReflectionInternalError(message);
                    }
                    return (FunctionDescriptor) kotlin.collections.s_2.r0(matches);
                }

                /**
                 * Case 6 builds the reflection projections of the type's arguments. A type with no
                 * arguments returns result unchanged.
                 */
                case 6: {
                    KTypeImpl type = (KTypeImpl) first;
                    Refreshable computeJavaType = (Refreshable) second;
                    List arguments = type.type.getArguments();
                    if (!arguments.isEmpty()) {
                        // The parameterized Java types are computed at most once, under
                        // PUBLICATION mode, and every argument's type provider shares that one
                        // lazy value.
                        Lazy parameterizedTypes = LazyInit.lazy(LazyMode.PUBLICATION, new TypeLambda(type, 1));
                        int capacity = kotlin.collections.t_2.A(arguments, 10);
                        ArrayList projections = new ArrayList<>(capacity);
                        for (Object argument : arguments) {
                            // index counts argument positions from 0; each provider is built with
                            // its argument's index, so the order of the projections follows the
                            // order of the arguments.
                            int next = index + 1;
                            if (index < 0) {
                                kotlin.collections.e0_2.y();
                                throw null;
                            }
                            TypeProjection typeProjection = (TypeProjection) argument;
                            kotlin.reflect.u_2 projection;
                            // Star projections take one shared constant and build no KTypeImpl.
                            if (typeProjection.isStarProjection()) {
                                projection = kotlin.reflect.u_2.c;
                            } else {
                                Object properties = KTypeImpl.PROPERTIES;
                                KotlinType argumentType = typeProjection.getType();
                                NullChecks.checkValueNotNull("getType(...)", argumentType);
                                // A Java type provider is attached only when computeJavaType is
                                // present; otherwise the argument's KTypeImpl has none.
                                ArgumentTypeProvider javaType = computeJavaType == null ? null : new ArgumentTypeProvider(type, index, parameterizedTypes);
                                KTypeImpl argumentKType = new KTypeImpl(argumentType, javaType);
                                // The projection kind ordinal picks the variance: 0 gives an
                                // invariant projection, 1 gives IN, 2 gives OUT, and any other
                                // value throws.
                                int ordinal = typeProjection.getProjectionKind().ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            throw new androidx.fragment.app.e0_2();
                                        }
                                        Object star = kotlin.reflect.u_2.c;
                                        kotlin.reflect.v_2 variance = kotlin.reflect.v_2.OUT;
                                        projection = new kotlin.reflect.u_2(variance, argumentKType);
                                    } else {
                                        Object star = kotlin.reflect.u_2.c;
                                        kotlin.reflect.v_2 variance = kotlin.reflect.v_2.IN;
                                        projection = new kotlin.reflect.u_2(variance, argumentKType);
                                    }
                                } else {
                                    kotlin.reflect.u_2 star = kotlin.reflect.u_2.c;
                                    projection = Projections.invariantOf(argumentKType);
                                }
                            }
                            projections.add(projection);
                            index = next;
                        }
                        result = projections;
                    }
                    return result;
                }

                /**
                 * Case 7 runs the lazily wrapped type's computation. The refiner only gets a null
                 * check, the computed marker must not be null, and it is returned as a KotlinType.
                 */
                case 7: {
                    KotlinTypeRefiner refiner = (KotlinTypeRefiner) first;
                    KotlinTypeMarker marker = (KotlinTypeMarker) ((LazyWrappedType) second).computation.dispatch();
                    refiner.getClass();
                    NullChecks.checkParameterNotNull("type", marker);
                    return (KotlinType) marker;
                }

                /**
                 * Case 8 renders an annotation as "@", the class's canonical name, and then its
                 * value entries joined by a helper that is given ", " as the separator and "(" and
                 * ")" as the brackets.
                 */
                case 8: {
                    Class annotationClass = (Class) first;
                    Map values = (Map) second;
                    StringBuilder builder = new StringBuilder();
                    builder.append('@');
                    builder.append(annotationClass.getCanonicalName());
                    kotlin.collections.s_2.Z((Iterable) values.entrySet(), builder, ", ", "(", ")", AnnotationEntryRenderer.INSTANCE, 48);
                    return builder.toString();
                }

                /**
                 * Case 9 refines each supertype with the given refiner, in order. When the lazy
                 * supertypes value is null, result keeps its starting value and that is refined
                 * instead.
                 */
                case 9: {
                    TypeConstructorImpl typeConstructor = (TypeConstructorImpl) first;
                    KotlinTypeRefiner refiner = (KotlinTypeRefiner) second;
                    Iterable supertypes = (List) ((Lazy) typeConstructor.supertypes).getValue();
                    if (supertypes != null) {
                        result = supertypes;
                    }
                    int capacity = kotlin.collections.t_2.A(result, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (UnwrappedType supertype : (Iterable<UnwrappedType>) result) {
                        list.add(supertype.refine(refiner));
                    }
                    return list;
                }

                /**
                 * Case 20 builds the descriptor for Cloneable: an abstract interface named
                 * CLONEABLE_NAME, with Any as its only supertype, inside the declaration computed
                 * from the settings' module, and with a CloneableMemberScope as its members.
                 */
                case 20: {
                    BuiltInsSettings settings = (BuiltInsSettings) first;
                    LockingStorageManager storageManager = (LockingStorageManager) second;
                    Transform computeContainingDeclaration = settings.computeContainingDeclaration;
                    ModuleDescriptorImpl module = settings.moduleDescriptor;
                    DeclarationDescriptor containingDeclaration = (DeclarationDescriptor) computeContainingDeclaration.invoke(module);
                    Name cloneableName = BuiltInsSettings.CLONEABLE_NAME;
                    Modality modality = Modality.ABSTRACT;
                    ClassKind classKind = ClassKind.INTERFACE;
                    List supertypes = kotlin.collections.e0_2.m(module.builtIns.getAnyType());
                    ClassDescriptorImpl descriptor = new ClassDescriptorImpl(containingDeclaration, cloneableName, modality, classKind, supertypes, storageManager);
                    descriptor.initialize(new CloneableMemberScope(storageManager, descriptor), kotlin.collections.z_2.i, null);
                    return descriptor;
                }

                /**
                 * Case 21 creates the JVM built-ins customizer over the built-ins module, with a
                 * settings computation that captures these built-ins.
                 */
                case 21: {
                    KotlinBuiltIns builtIns = (JvmBuiltIns) first;
                    LockingStorageManager storageManager = (LockingStorageManager) second;
                    Object properties = JvmBuiltInsCustomizer.PROPERTIES;
                    ModuleDescriptorImpl module = builtIns.getBuiltInsModule();
                    NullChecks.checkValueNotNull("getBuiltInsModule(...)", module);
                    CapturedLambda computeSettings = new CapturedLambda(20, builtIns);
                    return new JvmBuiltInsCustomizer(module, storageManager, computeSettings);
                }

                /**
                 * Case 22 finds the Cloneable class across the module's dependencies and returns
                 * its default type; NotFoundClasses over the settings module covers the case where
                 * the class is not found.
                 */
                case 22: {
                    JvmBuiltInsCustomizer customizer = (JvmBuiltInsCustomizer) first;
                    LockingStorageManager storageManager = (LockingStorageManager) second;
                    ModuleDescriptorImpl module = customizer.getSettings().moduleDescriptor;
                    BuiltInsSettings.Companion.getClass();
                    ClassId cloneableClassId = BuiltInsSettings.CLONEABLE_CLASS_ID;
                    ModuleDescriptorImpl module2 = customizer.getSettings().moduleDescriptor;
                    return FindClassInModule.findNonGenericClassAcrossDependencies(module, cloneableClassId, new NotFoundClasses(storageManager, module2)).getDefaultType();
                }

                /**
                 * Case 23 builds a new LazyJavaClassDescriptor for the same Java class and
                 * containing declaration, adding additionalSupertype, inside a new resolve
                 * context.
                 */
                case 23: {
                    LazyJavaClassDescriptor descriptor = (LazyJavaClassDescriptor) first;
                    ClassDescriptor additionalSupertype = (ClassDescriptor) second;
                    Object properties = LazyJavaClassDescriptor.PROPERTIES;
                    LazyResolveContext context = descriptor.context;
                    JavaComponents components = (JavaComponents) context.components;
                    StorageManager storageManager = components.storageManager;
                    JavaClassFinder finder = components.finder;
                    KotlinClassFinder kotlinClassFinder = components.kotlinClassFinder;
                    DeserializedDescriptorResolver deserializedDescriptorResolver = components.deserializedDescriptorResolver;
                    SignaturePropagator signaturePropagator = components.signaturePropagator;
                    ErrorReporter errorReporter = components.errorReporter;
                    JavaPropertyInitializerEvaluator propertyInitializerEvaluator = components.propertyInitializerEvaluator;
                    SamConversionResolver samConversionResolver = components.samConversionResolver;
                    JavaSourceElementFactory sourceElementFactory = components.sourceElementFactory;
                    ModuleClassResolver moduleClassResolver = components.moduleClassResolver;
                    PackagePartProvider packagePartProvider = components.packagePartProvider;
                    SupertypeLoopChecker supertypeLoopChecker = components.supertypeLoopChecker;
                    LookupTracker lookupTracker = components.lookupTracker;
                    ModuleDescriptor module = components.module;
                    ReflectionTypes reflectionTypes = components.reflectionTypes;
                    AnnotationTypeQualifierResolver annotationTypeQualifierResolver = components.annotationTypeQualifierResolver;
                    SignatureEnhancement signatureEnhancement = components.signatureEnhancement;
                    JavaClassesTracker javaClassesTracker = components.javaClassesTracker;
                    JavaResolverSettings settings = components.settings;
                    NewKotlinTypeChecker kotlinTypeChecker = components.kotlinTypeChecker;
                    d1_2 typeEnhancementState = components.typeEnhancementState;
                    JavaModuleResolver javaModuleResolver = components.javaModuleResolver;
                    // Built from the 22 components just read, passed in the order they were read,
                    // with none changed; the new context keeps the old typeParameterResolver and
                    // defaultTypeQualifiers.
                    JavaComponents copiedComponents = new JavaComponents(storageManager, finder, kotlinClassFinder,
                            deserializedDescriptorResolver, signaturePropagator, errorReporter, propertyInitializerEvaluator,
                            samConversionResolver, sourceElementFactory, moduleClassResolver, packagePartProvider,
                            supertypeLoopChecker, lookupTracker, module, reflectionTypes, annotationTypeQualifierResolver,
                            signatureEnhancement, javaClassesTracker, settings, kotlinTypeChecker, typeEnhancementState,
                            javaModuleResolver);
                    TypeParameterResolver typeParameterResolver = (TypeParameterResolver) context.typeParameterResolver;
                    Object defaultTypeQualifiers = context.defaultTypeQualifiers;
                    LazyResolveContext copiedContext = new LazyResolveContext(copiedComponents, typeParameterResolver, (Lazy) defaultTypeQualifiers);
                    DeclarationDescriptor containingDeclaration = descriptor.getContainingDeclaration();
                    NullChecks.checkValueNotNull("getContainingDeclaration(...)", containingDeclaration);
                    JavaClass jClass = descriptor.jClass;
                    return new LazyJavaClassDescriptor(copiedContext, containingDeclaration, jClass, additionalSupertype);
                }

                /**
                 * Case 25 loads the annotations of the EnumEntryProto in second through the
                 * deserialization components' annotation loader, and passes the loaded list
                 * through a collection helper before returning it.
                 */
                case 25: {
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2 descriptor = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2) first;
                    EnumEntryProto enumEntry = (EnumEntryProto) second;
                    return kotlin.collections.s_2.B0(((DeserializationComponents) descriptor.K.components).annotationAndConstantLoader.loadEnumEntryAnnotations(descriptor.U, enumEntry));
                }

                /**
                 * Case 26 builds a non-nullable simple type from the class's type constructor,
                 * with empty attributes and no type arguments. Its member scope is computed lazily
                 * over this object, with the NO_LOCKS storage manager.
                 */
                case 26: {
                    TypeAttributes.Companion.getClass();
                    TypeAttributes attributes = TypeAttributes.EMPTY;
                    TypeConstructor typeConstructor = ((ClassDescriptorBase) second).getTypeConstructor();
                    List typeArguments = Collections.EMPTY_LIST;
                    CapturedLambda computeScope = new CapturedLambda(25, this);
                    NoLocksStorageManager noLocks = LockingStorageManager.NO_LOCKS;
                    NullChecks.checkValueNotNull("NO_LOCKS", noLocks);
                    return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, typeConstructor, typeArguments, new LazyScopeAdapter(noLocks, computeScope), false);
                }

                /**
                 * Case 27 substitutes every overridden descriptor of the function in second with
                 * the substitutor in first and collects the results in a SmartSet.
                 */
                case 27: {
                    SmartSet overridden = new SmartSet();
                    for (FunctionDescriptor function : (Collection<FunctionDescriptor>) ((FunctionDescriptorImpl) second).getOverriddenDescriptors()) {
                        overridden.add(function.substitute((TypeSubstitutor) first));
                    }
                    return overridden;
                }

                /**
                 * Case 28 copies a type-alias constructor for the alias's own constructor in
                 * second, reusing that constructor's annotations and kind and taking the source
                 * from the alias.
                 */
                case 28: {
                    TypeAliasConstructorDescriptorImpl descriptor = (TypeAliasConstructorDescriptorImpl) first;
                    ClassConstructorDescriptor constructor = (ClassConstructorDescriptor) second;
                    Object properties = TypeAliasConstructorDescriptorImpl.PROPERTIES;
                    StorageManager storageManager = descriptor.storageManager;
                    TypeAliasDescriptor typeAlias = descriptor.typeAliasDescriptor;
                    Annotations annotations = constructor.getAnnotations();
                    int constructorKind = constructor.getKind();
                    EnumChecks.checkValueNotNull(constructorKind, "getKind(...)");
                    TypeAliasDescriptor typeAlias2 = descriptor.typeAliasDescriptor;
                    SourceElement source = typeAlias2.getSource();
                    NullChecks.checkValueNotNull("getSource(...)", source);
                    FunctionDescriptorImpl copy = new TypeAliasConstructorDescriptorImpl(storageManager, typeAlias, constructor, descriptor, annotations, constructorKind, source);
                    TypeAliasConstructorDescriptorImpl.Companion.getClass();
                    TypeSubstitutor substitutor;
                    // An alias with no class descriptor gets no substitutor. The copy then stays
                    // uninitialized and value is returned unchanged.
                    if (typeAlias2.getClassDescriptor() == null) {
                        substitutor = null;
                    } else {
                        substitutor = TypeSubstitutor.create(typeAlias2.getExpandedType());
                    }
                    if (substitutor != null) {
                        // When the constructor has a dispatch receiver, it is substituted into
                        // receiverParameter; otherwise receiverParameter stays null and initialize
                        // gets null for it.
                        ReceiverParameterDescriptor dispatchReceiver = constructor.getDispatchReceiverParameter();
                        if (dispatchReceiver != null) {
                            receiverParameter = dispatchReceiver.substitute(substitutor);
                            value = receiverParameter;
                        }
                        Iterable contextReceivers = constructor.getContextReceiverParameters();
                        NullChecks.checkValueNotNull("getContextReceiverParameters(...)", contextReceivers);
                        int capacity = kotlin.collections.t_2.A(contextReceivers, 10);
                        ArrayList substitutedReceivers = new ArrayList<>(capacity);
                        for (ReceiverParameterDescriptor contextReceiver : (Iterable<ReceiverParameterDescriptor>) contextReceivers) {
                            substitutedReceivers.add(contextReceiver.substitute(substitutor));
                        }
                        List typeParameters = typeAlias2.getDeclaredTypeParameters();
                        List valueParameters = descriptor.getValueParameters();
                        KotlinType returnType = descriptor.returnType;
                        NullChecks.checkNotNull(returnType);
                        // The copy takes the alias's declared type parameters, this descriptor's
                        // value parameters and return type, FINAL modality, and the alias's
                        // visibility.
                        copy.initialize(null, receiverParameter, substitutedReceivers, typeParameters, valueParameters, returnType, Modality.FINAL, typeAlias2.getVisibility());
                        value = copy;
                    }
                    return value;
                }

// dispatch() locals that only the library cases use
            // Locals shared across cases. Some cases return them unchanged, for example case 6
            // returns result as-is when the type has no arguments, and case 9 does the same when
            // the supertypes value is null.
            Iterable result = kotlin.collections.x_2.i;

            /**
             * Case 6 advances this counter by one for each type argument, starting from 0.
             */
            int index = 0;
            /**
             * Set only in case 28, when the constructor has a dispatch receiver.
             */
            AbstractReceiverParameter receiverParameter = null;
            /**
             * Set only in case 4's IOException handler, where it is passed to close as the cause.
             */
            IOException failure = null;
            /**
             * Case 28's return value: the initialized copy when a substitutor exists, null
             * otherwise.
             */
            Object value = null;
