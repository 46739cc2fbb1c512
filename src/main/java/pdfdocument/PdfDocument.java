/*
 * Turns added layout elements into renderers handed to one lazily created DocumentWriter, serves
 * property defaults, and shuts the writer and file down in order. add and execute reject work once
 * the PdfFile reports closed, then enqueue builds each element's renderer and passes it to the
 * writer. close drains the writer's queue, re-adds any held renderer, flushes collected renderers,
 * finishes the writer and closes the file last. getDefaultValue builds and caches a color state, a
 * resource provider and a font resource on first request, while explicit properties live in the
 * inherited map.
 */
package pdfdocument;

import common.DocumentWriter;
import common.Renderer;
import common.RendererBase;

import diagnostics.DiagnosticContext;

import elements.LayoutElement;

import enums.Ordinals;

import errors.DocumentException;

import fontprograms.CidFontData;
import fontprograms.FontData;
import fontprograms.FontLoader;
import fontprograms.TrueTypeFontData;
import fontprograms.Type1FontData;

import pdffonts.CompositeFontResource;
import pdffonts.FontResource;
import pdffonts.TrueTypeFontResource;
import pdffonts.Type1FontResource;

import handlers.DocumentHandler;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import layout.AreaResult;

import pdf.PdfFile;

import providers.ResourceProvider;

import state.ColorState;

import values.Measure;

public final class PdfDocument extends AbstractPropertyStore implements Closeable {
  /**
   * Null until the first enqueue creates it; close skips all writer work while it is still null.
   */
  public DocumentWriter contentWriter;

  /**
   * Keeps each added element only while open is false; when open is true, enqueue drops the
   * element again right after handing over its renderer.
   */
  public final ArrayList pending = new ArrayList();

  public PdfFile context;

  /**
   * Passed to the writer when enqueue first creates it, and checked on every enqueue to decide
   * whether the element stays in pending.
   */
  public boolean open = true;

  /**
   * Created on the first default lookup of property 62 and returned on every later one.
   */
  public ColorState colorState;

  /**
   * Created on the first default lookup of property 91 and reused afterwards.
   */
  public ResourceProvider resources;

  /**
   * Resolved on the first default lookup of property 20; if loading yields no usable font type it
   * stays null and the next lookup loads again.
   */
  public FontResource embeddedFont;

  public PdfDocument(PdfFile documentContext) {
    DiagnosticContext diagnosticContext = documentContext.diagnosticContext;
    
    this.context = documentContext;
    
    documentContext.diagnosticContext = diagnosticContext;
    
    this.open = true;
  }

  public final void enqueue(LayoutElement action) {
    this.pending.add(action);
    Renderer draw = action.createRenderer();

    // Only the first call creates the writer, capturing the open flag at that moment; later calls
    // reuse it.
    if (this.contentWriter == null) {
      this.contentWriter = new DocumentWriter(this, this.open);
    }

    this.contentWriter.addRenderer(draw);

    // pending.remove(int) removes by index, so size()-1 drops the element added above; with open
    // true pending stays empty, and with open false elements pile up.
    if (this.open) {
      this.pending.remove(pending.size() - 1);
    }
  }

  @Override
  public final void close() {
    // With no writer, meaning nothing was ever added, only the file is closed.
    DocumentWriter writer = this.contentWriter;
    if (writer != null) {
      // Boolean.TRUE.equals treats a null or non-Boolean value of property 89 as false; it is read
      // once before the loop.
      boolean closeFlag = Boolean.TRUE.equals(writer.getBoolean(89));
      // Each flushNext must shrink the queue or this loop never ends; when property 89 is true,
      // every step first gives the writer a fresh AreaResult.
      while (!writer.queue.isEmpty()) {
        boolean flushed = closeFlag;
        if (flushed) {
          writer.currentResult = new AreaResult(writer, null);
        }
        writer.flushNext();
      }
      // A renderer the writer is holding back gets property 81 set to false and goes back through
      // addRenderer; the field is cleared first, so addRenderer does not find it still held.
      Renderer internalShape = writer.pendingRenderer;
      if (internalShape != null) {
        Boolean flag = Boolean.FALSE;
        ((RendererBase) internalShape).put(81, flag);
        Renderer outstanding = writer.pendingRenderer;
        writer.pendingRenderer = null;
        writer.addRenderer(outstanding);
      }
      // When the writer does not flush immediately, its collected renderers are flushed now,
      // pending before deferred; both lists are cleared only after the loops so the iterators are
      // not disturbed mid-walk.
      if (!writer.flushesImmediately) {
        Iterator shapeIterator = writer.pendingRenderers.iterator();
        while (shapeIterator.hasNext()) {
          Renderer shape = (Renderer) shapeIterator.next();
          writer.flushRenderer(shape);
        }
        Iterator resourceIterator = writer.deferredRenderers.iterator();
        while (resourceIterator.hasNext()) {
          Renderer representable = (Renderer) resourceIterator.next();
          writer.flushRenderer(representable);
        }
        writer.pendingRenderers.clear();
        writer.deferredRenderers.clear();
      }
      // Finishing runs only after the queue is drained and every held or collected renderer has
      // been flushed.
      writer.finish(true);
      DocumentHandler stream = (DocumentHandler) writer.get(108);
      if (stream != null) {
        // a registered handler ends in a NullPointerException
        throw null;
      }
    }
    // The file is closed last, after the writer has finished.
    this.context.close();
  }

  /**
   * Overrides the base defaults: 43 to 46 give a plain Float 36.0 instead of a Measure, and 47 to
   * 50 now fall through to null. Property 20 gives the cached font, 24 a Measure of 12, 91 the
   * cached ResourceProvider, 108 null, 61 Float 0.75, 62 the cached ColorState, 71 Integer 0 and
   * 72 Float 0.0; all other ids give null.
   */
  @Override
  public final Object getDefaultValue(int propertyName) {
    // Only the font branch sets this, from the chosen embedding strategy and the font's own
    // properties.
    boolean shouldEmbed = false;
    switch (propertyName) {
      case 43:
      case 44:
      case 45:
      case 46: {
        return 36.0F;
      }
      default: {
        Object font = null;
        // Holds an IOException caught in any branch; the single throw at the end wraps it, so no
        // branch returns after a failure.
        IOException failure;
        if (propertyName != 20) {
          if (propertyName != 24) {
            if (propertyName != 91) {
              if (propertyName != 108) {
                if (propertyName != 61) {
                  if (propertyName != 62) {
                    if (propertyName != 71) {
                      if (propertyName != 72) {
                        return font;
                      }

                      try {
                        // keeps the IOException handlers reachable for the compiler
                        if (false) {
                          throw (IOException) null;
                        }
                        return 0.0F;
                      } catch (IOException ex) {
                        failure = ex;
                      }
                    } else {
                      try {
                        if (false) {
                          throw (IOException) null;
                        }
                        // Boxed as Integer, unlike the Float defaults nearby, so callers of
                        // property 71 must cast accordingly.
                        return (Object )0;
                      } catch (IOException ex) {
                        failure = ex;
                      }
                    }
                  } else {
                    try {
                      if (false) {
                        throw (IOException) null;
                      }
                      // Created once and stored, so repeated lookups return the same ColorState
                      // instance.
                      if (this.colorState == null) {
                        this.colorState = new ColorState();
                      }

                      return this.colorState;
                    } catch (IOException ex) {
                      failure = ex;
                    }
                  }
                } else {
                  try {
                    if (false) {
                      throw (IOException) null;
                    }
                    return (Object )0.75F;
                  } catch (IOException ex) {
                    failure = ex;
                  }
                }
              } else {
                try {
                  if (false) {
                    throw (IOException) null;
                  }
                  return null;
                } catch (IOException ex) {
                  failure = ex;
                }
              }
            } else {
              try {
                if (false) {
                  throw (IOException) null;
                }
                // Same lazy pattern as the color state: one ResourceProvider per document.
                if (this.resources == null) {
                  this.resources = new ResourceProvider();
                }

                return this.resources;
              } catch (IOException ex) {
                failure = ex;
              }
            }
          } else {
            try {
              if (false) {
                throw (IOException) null;
              }
              return Measure.of(12.0F);
            } catch (IOException ex) {
              failure = ex;
            }
          }
        } else {
          try {
            if (false) {
              throw (IOException) null;
            }
            // A font is loaded only while none is cached; the branch taken depends on the runtime
            // type of the loaded font data.
            if (this.embeddedFont == null) {
              FontData preliminaryFont = FontLoader.load("Helvetica");
              if (preliminaryFont instanceof Type1FontData) {
                Type1FontData type1Font = (Type1FontData) preliminaryFont;
                // The strategy from Ordinals.ordinal(4) works like this for Type 1 fonts: 0
                // demands embedding and rejects standard fonts, 1 and 3 never embed, 2 embeds only
                // non-standard fonts, and any other value throws.
                switch (Ordinals.ordinal(4)) {
                  case 0:
                    if (type1Font.isStandard()) {
                      throw new DocumentException("Standard fonts cannot be embedded.");
                    }

                    shouldEmbed = true;
                    break;
                  case 1:
                  case 3:
                    break;
                  case 2:
                    shouldEmbed = !type1Font.isStandard();
                    break;
                  default:
                    throw new DocumentException("Unsupported font embedding strategy.");
                }

                // Caching the resource means the strategy is applied only on the first lookup.
                this.embeddedFont = new Type1FontResource(type1Font, shouldEmbed);
                return this.embeddedFont;
              }

              if (preliminaryFont instanceof TrueTypeFontData) {
                TrueTypeFontData trueType = (TrueTypeFontData) preliminaryFont;
                switch (Ordinals.ordinal(4)) {
                  case 0:
                    // TrueType follows the same strategy values: 0 throws unless the font's
                    // licence allows embedding, 1 and 3 never embed, and 2 embeds whenever
                    // licensing allows.
                    if (!trueType.info.embeddable) {
                      DocumentException exception = new DocumentException("{0} cannot be embedded due to licensing restrictions.");
                      // The font name and sub-name are joined with no separator into one message
                      // parameter.
                      exception.setParams(trueType.info.fontName + trueType.info.fontSubName);
                      throw exception;
                    }

                    shouldEmbed = true;
                    break;
                  case 1:
                  case 3:
                    break;
                  case 2:
                    shouldEmbed = trueType.info.embeddable;
                    break;
                  default:
                    throw new DocumentException("Unsupported font embedding strategy.");
                }

                this.embeddedFont = new TrueTypeFontResource(trueType, shouldEmbed);
                return this.embeddedFont;
              }

              if (preliminaryFont instanceof CidFontData) {
                CidFontData cidFont = (CidFontData) preliminaryFont;
                // A CID font whose encodings set is null or lacks the checked entry returns null
                // without caching anything.
                embeddable: {
                  Set encodings = cidFont.encodings;
                  if (encodings != null) {
                    if (encodings.contains("")) {
                      break embeddable;
                    }
                  }

                  return font;
                }

                // For CID fonts, strategy 0 rejects the font outright, while 1, 2 and 3 all build
                // a CompositeFontResource, which takes no embedding flag.
                switch (Ordinals.ordinal(4)) {
                  case 0:
                    throw new DocumentException("Cannot embed Type0 font with CID font program based on non-generic predefined CMap.");
                  case 1:
                  case 2:
                  case 3:
                    this.embeddedFont = new CompositeFontResource(cidFont);
                    return this.embeddedFont;
                  default:
                    throw new DocumentException("Unsupported font embedding strategy.");
                }
              }

              // Font data of any other type, or none at all, leaves the cache null, so the next
              // lookup loads again.
              this.embeddedFont = (FontResource) font;
            }

            return this.embeddedFont;
          } catch (IOException ex) {
            failure = ex;
          }
        }

        // Reached only through a catch above; the IOException text becomes the message and the
        // exception is kept as the cause.
        throw new RuntimeException(failure.toString(), failure);
      }
    }
  }

  public final void execute(LayoutElement textDrawer) {
    // Adding is refused once the underlying file reports closed; otherwise the element goes
    // straight to enqueue.
    if (this.context.closed) {
      throw new DocumentException("Document was closed. It is impossible to execute action.");
    } else {
      this.enqueue(textDrawer);
    }
  }

  /**
   * Public entry point for elements, with the same checks as execute.
   */
  public final void add(LayoutElement element) {
    execute(element);
  }

  public final Object getEntry(int key) {
    // Reads only explicitly stored entries and never consults getDefaultValue, so an unset key
    // gives null.
    return entries.get(key);
  }

  @Override
  public final boolean contains(int key) {
    return containsKey(key);
  }

  @Override
  public final void put(int key, Object value) {
    entries.put(key, value);
  }

  @Override
  public final Object get(int key) {
    return getEntry(key);
  }

  @Override
  public final void remove(int key) {
    entries.remove(Integer.valueOf(key));
  }

  /**
   * Same lookup as contains; both see only keys stored through put.
   */
  @Override
  public final boolean containsKey(int key) {
    return entries.containsKey(key);
  }
}
