/*
 * Library code that stood among the cases of z0_2 (a merged Function0), moved here whole (NOTES item 14).
 * The only project caller (app/remote/NotificationChecker) builds kind 9; no project file builds these kinds,
 * and in the build the libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * cases 0-7 and 10-15 (Compose, Room's open check, WorkManager's enqueue, coil3, OkHttp's HTTP/2 ping,
 * Media3 session, kotlin-reflect, Koin), 18 (coil3's animated image decode), 20-23, 25-28 (Compose and
 * other library suppliers: brushes, iterators, holders).
 * The switch around them is z0_2.d().
 */
package androidx.lifecycle;

import app.media.internal.w2_2;
import com.caverock.androidsvg.n2_2;
            /**
             * Each case casts the captured field A to the one type its kind expects, so A must
             * have been captured together with the matching kind, or the cast throws
             * ClassCastException before any work is done.
             */
            case 0:
               return y0_2.i((k1_2)this.A);
            case 1: {
               androidx.room.g0_2 database = (androidx.room.g0_2)this.A;
               // Yields true whenever compatibility mode is off; only in compatibility mode does
               // the answer depend on the internal open check.
               return !database.a.inCompatibilityMode() || database.a.isOpenInternal$room_runtime();
            }
            /**
             * The captured Runnable runs on the calling thread, and Unit is returned because this
             * case has no value to hand back.
             */
            case 2:
               ((Runnable)this.A).run();
               return Unit.INSTANCE;
            case 3:
               /**
                * Whatever call() returns is passed straight through, and any exception it throws
                * reaches the caller unchanged.
                */
               return ((Callable)this.A).call();
            case 4: {
               androidx.work.impl.p_2 work = (androidx.work.impl.p_2)this.A;
               androidx.work.impl.utils.b_2.a(work);
               return Unit.INSTANCE;
            }
            case 5:
               return (b0.k1_2)xm.r_2.a(((xm.n_2)this.A).h());
            case 6:
               return ((o7.s_2)this.A).b();
            case 7: {
               co.r_2 connection = (co.r_2)this.A;

               // An IOException from this call is not rethrown: the connection gets PROTOCOL_ERROR
               // as both of its error codes together with the exception, and the case still
               // returns Unit.
               try {
                  connection.V.o(2, 0, false);
               } catch (IOException e) {
                  co.c_2 errorCode = co.c_2.PROTOCOL_ERROR;
                  connection.a(errorCode, errorCode, e);
               }

               return Unit.INSTANCE;
            }
            case 10:
               ((dh.x_2)this.A).y();
               return Unit.INSTANCE;
            case 11:
               ((ef.h_2)this.A).b.d();
               return Unit.INSTANCE;
            case 12: {
               ev.f_2 scope = (ev.f_2)this.A;
               return new gv.m_2(scope, scope.c.e, scope.d);
            }
            case 13:
               return ((f0.b0_2)this.A).g().f();
            case 14:
               return ((androidx.media3.session.d1_2)this.A).x(":memory:");
            case 15: {
               f6.u_2 holder = (f6.u_2)this.A;
               return holder.i.x(holder.A);
            }
            case 18: {
               h8.g_2 decodeTask = (h8.g_2)this.A;
               s7.q_2 imageSource = decodeTask.a;
               boolean toBitmap = decodeTask.f;
               f8.p_2 options = decodeTask.b;
               oo.j_2 source = imageSource.source();
               h8.d_2.a_2 loader = decodeTask.c;
               en.f_2 loaded;
               Throwable failure;
               // Loads the document and always closes the source, keeping a close error as suppressed.
               useSource: {
                  try {
                     loaded = loader.b(source);
                  } catch (Throwable loadError) {
                     try {
                        source.close();
                     } catch (Throwable closeError) {
                        so.b_2.l(loadError, closeError);
                     }

                     // On a failed load, loaded stays null and the labeled block is left early, so
                     // the rethrow below reports the load error rather than the close error.
                     failure = loadError;
                     loaded = null;
                     break useSource;
                  }

                  // After a successful load, a failing close alone becomes the thrown error and
                  // the loaded document is dropped.
                  try {
                     source.close();
                     failure = null;
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
               }

               // This rethrow comes before loaded is read, so the null set on the failure path is
               // never dereferenced.
               if (failure != null) {
                  throw failure;
               }

               com.caverock.androidsvg.u1_2 svg = (com.caverock.androidsvg.u1_2)loaded.A;
               com.caverock.androidsvg.g1_2 root = svg.a;
               if (root == null) {
                  throw new IllegalArgumentException("SVG document is empty");
               }

               com.caverock.androidsvg.t_2 viewBox = root.o;
               RectF viewBoxRect;
               if (viewBox == null) {
                  viewBoxRect = null;
               } else {
                  viewBoxRect = new RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d());
               }

               h8.e_2 bounds = null;
               if (viewBoxRect != null) {
                  bounds = new h8.e_2(viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom);
               }

               float width;
               float height;
               // With flag e set and a viewBox present, the intrinsic size is the viewBox extent;
               // for example, a viewBox from (10,20) to (110,70) gives 100 by 50. Otherwise the
               // size comes from the root document.
               if (decodeTask.e && bounds != null) {
                  width = bounds.c - bounds.a;
                  height = bounds.d - bounds.b;
               } else {
                  if (svg.a == null) {
                     throw new IllegalArgumentException("SVG document is empty");
                  }

                  width = svg.a().d;
                  if (svg.a == null) {
                     throw new IllegalArgumentException("SVG document is empty");
                  }

                  height = svg.a().e;
               }

               g8.i_2 size = options.b;
               g8.g_2 scale = options.c;
               // Only for this size value is the intrinsic size multiplied by the density read
               // through decodeTask.d, and a side that is not positive is left unscaled so that it
               // still falls back below.
               if (Intrinsics.areEqual(size, g8.i_2.c)) {
                  float density = ((Number)decodeTask.d.invoke(options.a)).floatValue();
                  if (width > 0.0F) {
                     width *= density;
                  }

                  if (height > 0.0F) {
                     height *= density;
                  }
               }

               // A side that is not positive is passed as 512. The returned long packs two ints:
               // the high 32 bits hold the width and the low 32 bits the height, which the shift
               // and the mask below unpack.
               long dstSize = rb.a_2.m(width > 0.0F ? wj.b_2.X(width) : 512, height > 0.0F ? wj.b_2.X(height) : 512,
                       options.b, scale, (g8.i_2)o7.n_2.e(options, f8.j_2.b));
               int dstWidth = (int)(dstSize >> 32);
               int dstHeight = (int)(dstSize & 4294967295L);
               // When both sides are known, the target is fitted again to keep the aspect ratio.
               // For example, a 100 by 50 image and a 300 by 300 target give ratios 3 and 6:
               // ordinal 0 takes 6 and yields 600 by 300, so the image covers the target, while
               // ordinal 1 takes 3 and yields 300 by 150, so the image fits inside it.
               if (width > 0.0F && height > 0.0F) {
                  float widthRatio = (float)dstWidth / width;
                  float heightRatio = (float)dstHeight / height;
                  float multiplier;
                  switch (scale.ordinal()) {
                     case 0:
                        multiplier = Math.max(widthRatio, heightRatio);
                        break;
                     case 1:
                        multiplier = Math.min(widthRatio, heightRatio);
                        break;
                     default:
                        throw new androidx.fragment.app.e0_2();
                  }

                  dstWidth = (int)(multiplier * width);
                  dstHeight = (int)(multiplier * height);
                  // With no viewBox, one from the origin spanning the intrinsic size is written
                  // onto the root, so the drawing keeps its proportions once width and height are
                  // set to 100% below.
                  if (bounds == null) {
                     com.caverock.androidsvg.g1_2 document = svg.a;
                     if (document == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                     }

                     document.o = new com.caverock.androidsvg.t_2(0.0F, 0.0F, width - 0.0F, height - 0.0F);
                  }
               }

               com.caverock.androidsvg.v0_2 widthTarget = svg.a;
               if (widthTarget == null) {
                  throw new IllegalArgumentException("SVG document is empty");
               }

               widthTarget.r = n2_2.s("100%");
               com.caverock.androidsvg.v0_2 heightTarget = svg.a;
               if (heightTarget == null) {
                  throw new IllegalArgumentException("SVG document is empty");
               }

               heightTarget.s = n2_2.s("100%");
               // When the options carry a CSS string, it is parsed into new render options stored
               // in loaded.B; without one, loaded.B goes to the image as it already stands.
               String css = (String)o7.n_2.e(options, h8.b_2.a);
               if (css != null) {
                  androidx.media3.session.d1_2 renderOptions = new androidx.media3.session.d1_2(15);
                  com.caverock.androidsvg.p_2 parser = new com.caverock.androidsvg.p_2(2);
                  com.caverock.androidsvg.c_2 input = new com.caverock.androidsvg.c_2(css);
                  input.y();
                  renderOptions.i = parser.e(input);
                  loaded.B = renderOptions;
               }

               o7.l_2 image = new h8.h_2(svg, (androidx.media3.session.d1_2)loaded.B, dstWidth, dstHeight);
               // When toBitmap is set, the image is replaced by one backed by a bitmap drawn from
               // it, and the same flag is recorded in the result.
               if (toBitmap) {
                  Bitmap bitmap = o7.n_2.i(image);
                  image = new o7.a_2(bitmap);
               }

               return new s7.i_2(image, toBitmap);
            }
            case 20: {
               // When the captured object holds no input, this case returns null instead of
               // throwing.
               hf.w_2 input = ((hf.t0_2)this.A).m;
               if (input != null) {
                  return input.g();
               }

               return null;
            }
            case 21:
               return ((tb.r_2)this.A).d != null;
            case 22: {
               y_2 owner = (j6.d_2)this.A;
               owner.b().a(new j6.a_2(0, owner));
               return Unit.INSTANCE;
            }
            case 23: {
               jf.c_2 holder = (jf.c_2)this.A;
               return new jf.f_2(((Number)holder.q.getValue()).longValue());
            }
            case 25:
               return (x1.b_2)this.A;
            case 26: {
               k3.b_2 brush = (k3.b_2)this.A;
               w2_2 sizeState = brush.B;
               // A value is built only when the stored size differs from the constant it is
               // compared with and also fails the x1.d_2.e test; every other size gives null.
               if (((x1.d_2)sizeState.getValue()).a != 9205357640488583168L && !x1.d_2.e(((x1.d_2)sizeState.getValue()).a)) {
                  return brush.i.b(((x1.d_2)sizeState.getValue()).a);
               }

               return null;
            }
            case 27:
               return uj.l_2.k((Object[])this.A);
            case 28:
               /**
                * A new iterator is requested from the captured Iterable on each call, so no
                * iteration state is kept between calls.
                */
               return ((Iterable)this.A).iterator();
