/*
 * Loads sprites from a packed little-endian binary. Modules are pixel rectangles; frames place
 * modules, or other frames for hyper entries, at offsets; animation frames point to frames with a
 * time and an offset. Palettized module pixels are decoded through the shared static temp buffer
 * into ARGB. Unless draw-pixel mode is on, they are cached as one Image per palette and module.
 * Drawing walks from animation frame to frame to frame module to module, combining flip flags by
 * XOR at each step. The same sprite serves as a bitmap font: DrawPage wraps text and hands each
 * line to DrawString through the static _index1/_index2 range, with an optional
 * character-by-character reveal. The static alpha-blend parameters must be set before Load or
 * BuildCacheImages to affect cached images, and every other static field is shared by all
 * instances.
 */
package com.solsatra.android.MBO2;

import java.lang.reflect.Array;

class ASprite {
   /**
    * ALPHA_FLAG_ values are bits of the alphaFunctionFlag given to setAlphaBlendParam.
    * BuildCacheImages tests 1 for constant alpha, 2 for colour-as-alpha and 1024 to skip modules
    * past the blend limit.
    */
   public static final int ALPHA_FLAG_COLOR_AS_ALPHA = 2;
   public static final int ALPHA_FLAG_CONSTANT = 1;
   public static final int ALPHA_FLAG_NOT_BUILD_UNALPHA_MODULE = 1024;
   public static final int ALPHA_FLAG_TOP_DOWN = 4;
   /**
    * Values for maxAlphaModuleID: -1 blends every module, while -2, the reset default, blends none
    * because every module index is above it.
    */
   static final int ALL_ALPHA_BLEND = -1;
   static final boolean ALWAYS_BS_NAF_1_BYTE = true;
   static final boolean ALWAYS_BS_NFM_1_BYTE = true;
   static final boolean ALWAYS_BS_SKIP_FRAME_RC = true;
   /**
    * AL_FLAG_ values are bits of Load's flags argument: 2 reads a leading draw-pixel byte, 4 keeps
    * compressed data and unselected palettes, 8 forces draw-pixel mode, 16 marks a tileset, and 32
    * forces draw-pixel mode and sets BS_BUILD_WHENNEED.
    */
   static final int AL_FLAG_BUILD_WHENNEED = 32;
   static final int AL_FLAG_FORCE_DRAW_PIXEL = 8;
   static final int AL_FLAG_HAS_DRAW_PIXEL_FLAG = 2;
   static final int AL_FLAG_PARTLY_DRAW_PIXEL = 4;
   static final int AL_FLAG_TILESET = 16;
   static final short BSPRITE_v003 = 991;
   /**
    * BS_ values are bits of the 32-bit header flag word that Load reads and keeps in m_fileFlag;
    * PaintModule tests several of them by their numeric value.
    */
   static final int BS_AF_OFF_SHORT = 262144;
   static final int BS_ANIMS = 65536;
   static final int BS_BUILD_WHENNEED = 67108864;
   static final int BS_FM_OFF_SHORT = 1024;
   static final int BS_FRAMES = 256;
   static final int BS_FRAME_COLL_RC = 8192;
   static final int BS_FRAME_RECTS = 32768;
   static final int BS_IS_TILESET = 1073741824;
   static final int BS_MODULES = 1;
   static final int BS_MODULES_IMG = 4;
   static final int BS_MODULES_XY = 2;
   static final int BS_MODULE_IMAGES = 16777216;
   static final int BS_MODULE_Y_SHORT = -2147483648;
   static final int BS_NAF_1_BYTE = 524288;
   static final int BS_NFM_1_BYTE = 2048;
   static final int BS_PNG_CRC = 33554432;
   static final int BS_SINGLE_IMAGE = 536870912;
   static final int BS_SKIP_FRAME_RC = 4096;
   static final int BS_TRANSP_FIRST = 134217728;
   static final int BS_TRANSP_LAST = 268435456;
   /**
    * ENCODE_FORMAT_ values are compared with the 16-bit format word stored after the palettes to
    * pick a DecodeImage branch.
    */
   static final short ENCODE_FORMAT_I127RLE = 10225;
   static final short ENCODE_FORMAT_I16 = 5632;
   static final short ENCODE_FORMAT_I2 = 512;
   static final short ENCODE_FORMAT_I256 = 22018;
   static final short ENCODE_FORMAT_I256RLE = 22258;
   static final short ENCODE_FORMAT_I4 = 1024;
   static final short ENCODE_FORMAT_I64RLE = 25840;
   /**
    * FLAG_ bits combine by XOR as they pass from animation frame to frame to frame module, so two
    * flips on the same axis cancel; 16 and 32 mean different things at different levels.
    */
   static final byte FLAG_FLIP_X = 1;
   static final byte FLAG_FLIP_Y = 2;
   static final byte FLAG_HYPER_FM = 16;
   /**
    * Bits 6 and 7 of a flag byte extend an 8-bit module or frame index: shifted left by 2 they
    * land in INDEX_EX_MASK, so a low byte 0x10 with flag byte 0x40 gives index 0x110 = 272.
    */
   static final int FLAG_INDEX_EX_MASK = 192;
   static final byte FLAG_OFFSET_AF = 32;
   static final byte FLAG_OFFSET_FM = 16;
   static final byte FLAG_ROT_90 = 4;
   static final byte FLAG_USER0 = 16;
   static final byte FLAG_USER1 = 32;
   /**
    * Positions of rects within a frame's rect list, passed to GetAFrameBox as boxIndex.
    */
   static final int FRAME_BOX_INDEX_ATTACK = 1;
   static final int FRAME_BOX_INDEX_COLLIDE = 0;
   static final int INDEX_EX_MASK = 768;
   static final int INDEX_EX_SHIFT = 2;
   static final int INDEX_MASK = 1023;
   /**
    * Matches the size of the line-end table that DrawPage allocates.
    */
   static final int MAX_LINE_COUNT = 200;
   static final int MAX_MODULE_MAPPINGS = 16;
   static final int MAX_SPRITE_PALETTES = 16;
   /**
    * Size in ints of the shared temp decode buffer; a decoded module's width times height must fit
    * in it.
    */
   static final int MODULE_BUFFER_SIZE = 153600;
   static final int MODULE_PIXEL_BUFFER_SIZE = 25600;
   static final int NO_ALPHA_BLEND = -2;
   /**
    * PIXEL_FORMAT_ values are compared with the 16-bit word read before the palettes to choose how
    * palette entries expand.
    */
   static final short PIXEL_FORMAT_0565 = 25861;
   static final short PIXEL_FORMAT_1555 = 21781;
   static final short PIXEL_FORMAT_4444 = 17476;
   static final short PIXEL_FORMAT_8888 = -30584;
   static final boolean USE_ENCODE_FORMAT_I127RLE = true;
   static final boolean USE_ENCODE_FORMAT_I16 = true;
   static final boolean USE_ENCODE_FORMAT_I2 = true;
   static final boolean USE_ENCODE_FORMAT_I256 = true;
   static final boolean USE_ENCODE_FORMAT_I256RLE = true;
   static final boolean USE_ENCODE_FORMAT_I4 = true;
   static final boolean USE_ENCODE_FORMAT_I64RLE = true;
   static final boolean USE_HYPER_FM = true;
   static final boolean USE_INDEX_EX_AFRAMES = true;
   static final boolean USE_INDEX_EX_FMODULES = true;
   static final boolean USE_MODULE_MAPPINGS = false;
   static final boolean USE_PIXEL_FORMAT_0565 = true;
   static final boolean USE_PIXEL_FORMAT_1555 = true;
   static final boolean USE_PIXEL_FORMAT_4444 = true;
   static final boolean USE_PIXEL_FORMAT_8888 = true;
   static final boolean USE_PRECOMPUTED_FRAME_RECT = false;
   /**
    * The alpha-blend parameters are static, so they apply to every sprite whose images are built
    * while they are set; resetAlphaBlendParam restores the no-blend defaults.
    */
   private static int _alphaValue;
   private static int _alphaValueMax;
   private static int _alphaValueMin;
   /**
    * These hold the result of the latest DrawPage call on any sprite; UpdateTextGrow reads
    * _page_lines.
    */
   static int _page_height;
   static int _page_lines;
   private static int _percentToBlend;
   /**
    * Receive the size computed by UpdateStringSize and UpdateStringRect.
    */
   static int _text_h;
   static int _text_w;
   /**
    * Index order of the box array filled by GetAFrameBox.
    */
   public static final int k_zoneBox_bottom = 3;
   public static final int k_zoneBox_left = 0;
   public static final int k_zoneBox_right = 2;
   public static final int k_zoneBox_top = 1;
   /**
    * Pen position after the last DrawString call, where the next character would go.
    */
   static int s_curCharX;
   static int s_curCharY;
   static int s_curLine;
   /**
    * When set, DrawString stops at s_charGrowIndex and DrawPage scrolls so that the line holding
    * it stays visible.
    */
   static boolean s_enableCharGrow;
   /**
    * DecodeImage writes every module into this one array, so its content is valid only until the
    * next decode by any sprite.
    */
   static int[] temp = new int[153600];
   private static int _maxAlphaModuleID = -2;
   private static int _alphaFunctionFlag = 0;
   /**
    * Substring bounds used by DrawString and the size methods; -1 means from the start, or to the
    * end, of the text.
    */
   static int _index1 = -1;
   static int _index2 = -1;
   /**
    * Number of characters revealed so far; -1 means no reveal is running, which isTextGrowFinished
    * reports as finished.
    */
   private static int s_charGrowIndex = -1;
   /**
    * Line index at which DrawPage starts scrolling the revealed text upward.
    */
   static int s_growmaxRowsIndex = 3;
   /**
    * Animation-frame records, 5 bytes each: frame index low byte, time, signed x offset, signed y
    * offset, flag byte.
    */
   byte[] _aframes;
   boolean _alpha;
   /**
    * Each animation's first record index into _aframes, counted in records, with its record count
    * in _anims_naf.
    */
   short[] _anims_af_start;
   byte[] _anims_naf;
   private int _crt_pal;
   private int _cur_map;
   short _data_format;
   /**
    * Frame-module records are 4 bytes (module, x, y, flags), or 6 bytes (module, x low, x high, y
    * low, y high, flags) when m_bFmodulesOffShort is set.
    */
   byte[] _fmodules;
   /**
    * Each frame's first record index into _fmodules, with its record count in _frames_nfm.
    */
   short[] _frames_fm_start;
   byte[] _frames_nfm;
   /**
    * Frame rects, 4 bytes each: signed left and top, unsigned width and height. _frames_rc_start
    * has one entry more than there are frames, so frame f owns rects start[f] up to start[f+1].
    */
   byte[] _frames_rc;
   short[] _frames_rc_start;
   /**
    * Set by Load for the I64RLE format from the palette's colour count.
    */
   int _i64rle_color_bits;
   int _i64rle_color_mask;
   int[][] _map;
   /**
    * Compressed pixels of all modules back to back; _modules_data_off gives each module's start.
    */
   byte[] _modules_data;
   int[] _modules_data_off;
   byte[] _modules_h;
   /**
    * Cached images indexed [palette][module], or [0][palette] for a single-image sprite, where one
    * image per palette holds all modules.
    */
   javax_microedition_lcdui_Image[][] _modules_image;
   byte[] _modules_w;
   private int _line_spacing = 0;
   public int _char_spacing = 0;
   byte[] _modules_x;
   byte[] _modules_y;
   int _nModules;
   /**
    * Palettes as ARGB ints, or raw 16-bit values in draw-pixel mode; a palette Load did not keep
    * is null.
    */
   int[][] _pal;
   int _palettes;
   boolean m_bFmodulesOffShort;
   /**
    * When set, Load builds no cached images and leaves the compressed data in place for
    * DecodeImage.
    */
   boolean m_drawPixel;
   /**
    * Header flags plus the tileset and build-when-need bits added from Load's flags.
    */
   int m_fileFlag;
   int m_tilePerLine = 0;
   /**
    * Output size of the last ScaleImageI256 call.
    */
   int newSizeX;
   int newSizeY;

   // signed left offset of the frame's first rect
   private int GetFrameLeft(int frame) {
      return this._frames_rc[this._frames_rc_start[frame] * 4 + 0];
   }

   /**
    * A negative type returns the given array itself, type 0 returns null, and type 4 builds a
    * grayscale copy. For 0xFF306090, red 48, green 96 and blue 144 average to 96, giving
    * 0xFF606060 with the alpha byte kept.
    */
   static int[] GenPalette(int type, int[] palette) {
      int[] result = null;
      if(type < 0) {
         result = palette;
      } else if(type != 0) {
         result = new int[palette.length];
         switch(type) {
         case 4:
            // grayscale
            for(int index = 0; index < palette.length; ++index) {
               int alpha = palette[index] & -16777216;
               int red = (palette[index] & 16711680) >> 16;
               int green = (palette[index] & '\uff00') >> 8;
               int gray = (red + (palette[index] & 255) + green) / 3 & 255;
               result[index] = alpha | gray << 16 | gray << 8 | gray;
            }
         }
      }

      return result;
   }

   private void ___MODULE_MAPPING() {
   }

   private void MODULE_MAPPING___() {
   }

   /**
    * Restricts the next DrawString and size calls to characters start up to end-1; -1 for either
    * uses the string's own bound. The range stays until changed, and DrawPage resets both to -1.
    */
   static void SetSubString(int start, int end) {
      _index1 = start;
      _index2 = end;
   }

   /**
    * Starts a typewriter reveal at the first character; while s_enableCharGrow is set, DrawString
    * shows only characters before s_charGrowIndex.
    */
   static void StartTextGrow() {
      s_charGrowIndex = 0;
   }

   /**
    * Advances the reveal by 7 characters when fast, else by 1. Past the text's length the reveal
    * ends with index -1, and s_curLine is set to the last line of the latest DrawPage so the
    * scroll offset stays at the end.
    */
   static void UpdateTextGrow(String text, boolean fast) {
      s_charGrowIndex += fast?7:1;
      if(s_charGrowIndex >= text.length()) {
         s_charGrowIndex = -1;
         s_curLine = _page_lines - 1;
      }

   }

   /**
    * True when no reveal is running, including before the first StartTextGrow.
    */
   static boolean isTextGrowFinished() {
      boolean finished;
      if(s_charGrowIndex == -1) {
         finished = true;
      } else {
         finished = false;
      }

      return finished;
   }

   static void resetAlphaBlendParam() {
      _alphaValueMin = 0;
      _alphaValueMax = 0;
      _percentToBlend = 0;
      _maxAlphaModuleID = -2;
      _alphaValue = 0;
      _alphaFunctionFlag = 0;
   }

   /**
    * Sets the single alpha value used by constant and colour-as-alpha blending; the auto-blend
    * range and percentage keep their previous values.
    */
   static void setAlphaBlendParam(int alphaValue, int maxAlphaModuleID, int alphaFunctionFlag) {
      _alphaValue = alphaValue;
      _maxAlphaModuleID = maxAlphaModuleID;
      _alphaFunctionFlag = alphaFunctionFlag;
   }

   /**
    * Sets the range for ApplyAutoAlphaBlend; percentToBlend is in 1/256 units of the module
    * height, since that method shifts the product right by 8.
    */
   static void setAlphaBlendParam(int alphaValueMin, int alphaValueMax, int percentToBlend, int maxAlphaModuleID, int alphaFunctionFlag) {
      _alphaValueMin = alphaValueMin;
      _alphaValueMax = alphaValueMax;
      _percentToBlend = percentToBlend;
      _maxAlphaModuleID = maxAlphaModuleID;
      _alphaFunctionFlag = alphaFunctionFlag;
   }

   // maps a character to its frame index in the font sprite
   private static final int translateCharCode(int code) {
      // A few characters outside the contiguous ranges map to fixed frames after the main glyph
      // set, such as 286 to frame 98.
      if(code == 161) {
         code = 64;
      } else if(code == 286) {
         code = 98;
      } else if(code == 304) {
         code = 99;
      } else if(code == 350) {
         code = 100;
      } else if(code == 260) {
         code = 101;
      } else if(code == 262) {
         code = 102;
      } else if(code == 280) {
         code = 103;
      } else if(code == 321) {
         code = 104;
      } else if(code == 323) {
         code = 105;
      } else if(code == 346) {
         code = 106;
      } else if(code == 377) {
         code = 107;
      } else if(code == 379) {
         code = 108;
      } else if(code == 176) {
         code = 109;
      } else if(code == 186) {
         code = 110;
      } else if(code == 170) {
         code = 111;
      } else if(code >= 191) {
         if(code >= 224 && code <= 255) {
            code -= 32;
         }

         code = code - 191 + 65;
      } else if(code > 32) {
         if(code >= 97 && code <= 122) {
            code -= 32;
         }

         code -= 32;
      } else {
         // Space and control codes reach this branch; the callers handle space before calling, and
         // the code is returned unchanged if the assert call returns.
         CDebug._assert(false, "Error: Character encode out of rage!!! c=" + code);
      }

      return code;
   }

   /**
    * Fades toward the bottom of the module. Row 0 uses _alphaValueMin, rows before the last
    * blendRows get 0, and the rest climb by step each. With height 16, percent 128, min 0, max
    * 255: blendSize 2048, blendRows 8, step 65280/2048 = 31, so rows 0-8 get 0 and rows 9-15 get
    * 31 up to 217. blendSize must be non-zero for the division.
    */
   void ApplyAutoAlphaBlend(int module, int[] pixels) {
      int width = this._modules_w[module] & 255;
      int height = this._modules_h[module] & 255;
      int alpha = _alphaValueMin;
      int blendSize = _percentToBlend * height;
      int step = (_alphaValueMax - _alphaValueMin << 8) / blendSize;
      int blendRows = blendSize >> 8;
      int index = 0;

      for(int row = 0; row < height; ++row) {
         for(int column = 0; column < width; ++column) {
            // Opaque pixels take the row alpha and fully transparent pixels stay transparent,
            // except that a row alpha of 0 is written to every pixel.
            if((pixels[index] & -16777216) != 0 || alpha == 0) {
               pixels[index] = pixels[index] & 16777215 | alpha << 24;
            }

            ++index;
         }

         alpha = row < height - blendRows ? 0 : alpha + step;
      }

   }

   /**
    * For each pixel with any alpha, rgb << 24 moves the lowest colour byte into the alpha byte and
    * drops the rest, and _alphaValue is ORed into the result. Fully transparent pixels are
    * untouched. It runs over the whole array, which for a DecodeImage result is the shared buffer.
    */
   void ApplyColorAsAlphaBlend(int module, int[] pixels) {
      int length = pixels.length;

      for(int index = 0; index < length; ++index) {
         int alpha = pixels[index] & -16777216;
         int rgb = pixels[index] & 16777215;
         if(alpha != 0) {
            pixels[index] = _alphaValue | rgb << 24;
         }
      }

   }

   /**
    * Replaces the alpha of every not fully transparent pixel with _alphaValue and keeps the RGB;
    * _alphaValue must fit in 8 bits to stay inside the alpha byte. Like the other blends it walks
    * the whole array length.
    */
   void ApplyConstantAlphaBlend(int module, int[] pixels) {
      int length = pixels.length;

      for(int index = 0; index < length; ++index) {
         if((pixels[index] & -16777216) != 0) {
            pixels[index] = pixels[index] & 16777215 | _alphaValue << 24;
         }
      }

   }

   // each entry is two 16-bit little-endian module indices: target, source
   void ApplyModuleMapping(int targetPalette, int sourcePalette, byte[] mapping) {
      int pos = 0;

      while(pos < mapping.length) {
         int target = (mapping[pos] & 255) + ((mapping[pos + 1] & 255) << 8);
         int source = (mapping[pos + 2] & 255) + ((mapping[pos + 3] & 255) << 8);
         this._modules_image[targetPalette][target] = this._modules_image[sourcePalette][source];
         pos += 4;
      }

      CGame.gc();
   }

   /**
    * Fills one palette's image cache for modules firstModule to lastModule, where -1 means the
    * last module. With copyFromPalette >= 0 it shares that palette's Image objects. Otherwise it
    * decodes each still-empty slot with the target palette and wraps it in an RGB image. Slots
    * already built are left alone, so repeated calls only fill gaps.
    */
   void BuildCacheImages(int palette, int firstModule, int lastModule, int copyFromPalette) {
      if(this._nModules != 0) {
         if(lastModule == -1) {
            lastModule = this._nModules - 1;
         }

         if(this._modules_image == null) {
            this._modules_image = new javax_microedition_lcdui_Image[this._palettes][];
         }

         if(this._modules_image[palette] == null) {
            this._modules_image[palette] = new javax_microedition_lcdui_Image[this._nModules];
         }

         if(copyFromPalette >= 0) {
            for(; firstModule <= lastModule; ++firstModule) {
               this._modules_image[palette][firstModule] = this._modules_image[copyFromPalette][firstModule];
            }
         } else {
            // DecodeImage reads _crt_pal, so the target palette is swapped in for the loop and the
            // caller's palette is restored afterwards.
            int oldPalette = this._crt_pal;
            this._crt_pal = palette;
            CGame.gc();

            for(; firstModule <= lastModule; ++firstModule) {
               if(this._modules_image[palette][firstModule] == null) {
                  int width = this._modules_w[firstModule] & 255;
                  int height = this._modules_h[firstModule] & 255;
                  // Zero-size modules keep a null slot, and so do modules whose palette Load
                  // dropped, because DecodeImage then returns null.
                  if(width > 0 && height > 0) {
                     int[] pixels = this.DecodeImage(firstModule, 0);
                     if(pixels != null) {
                        // When the 1024 flag is set, modules past _maxAlphaModuleID are skipped
                        // entirely; without it they are built unblended. Modules up to the limit,
                        // or all modules when the limit is -1, get the constant, colour-as-alpha
                        // or auto blend, chosen by flag in that order of priority.
                        if(firstModule > _maxAlphaModuleID && _maxAlphaModuleID != -1) {
                           if((_alphaFunctionFlag & 1024) != 0) {
                              continue;
                           }
                        } else if((_alphaFunctionFlag & 1) != 0) {
                           this.ApplyConstantAlphaBlend(firstModule, pixels);
                        } else if((_alphaFunctionFlag & 2) != 0) {
                           this.ApplyColorAsAlphaBlend(firstModule, pixels);
                        } else {
                           this.ApplyAutoAlphaBlend(firstModule, pixels);
                        }

                        // the image needs alpha only if some pixel is not fully opaque
                        boolean hasAlpha = false;
                        int count = width * height;
                        for(int index = 0; index < count; ++index) {
                           if((pixels[index] & -16777216) != -16777216) {
                              hasAlpha = true;
                              break;
                           }
                        }

                        this._modules_image[palette][firstModule] = javax_microedition_lcdui_Image.createRGBImage(pixels, width, height, hasAlpha);
                     }
                  }
               }
            }

            CGame.gc();
            this._crt_pal = oldPalette;
         }

         CGame.gc();
      }

   }

   /**
    * Once these are gone DecodeImage returns null, so modules without a cached image can no longer
    * be built or drawn.
    */
   void ClearCompressedImageData() {
      this._modules_data = null;
      this._modules_data_off = null;
      this._pal = null;
      CGame.gc();
   }

   /**
    * Drops the whole cache row for one palette; BuildCacheImages can rebuild it only while the
    * compressed data is still loaded.
    */
   void ClearModuleImagesOfPalette(int palette) {
      if(this._modules_image != null && this._modules_image[palette] != null) {
         this._modules_image[palette] = null;
      }

      CGame.gc();
   }

   // decodes a module into the shared temp buffer using the current palette
   int[] DecodeImage(int module, int mode) {
      int[] result;
      // Returns null once the compressed data is cleared or when the current palette was not kept;
      // otherwise it returns temp, which holds width*height pixels from index 0.
      if(this._modules_data != null && this._modules_data_off != null) {
         int width = this._modules_w[module] & 255;
         int height = this._modules_h[module] & 255;
         int[] buffer = temp;
         int[] palette = this._pal[this._crt_pal];
         if(palette == null) {
            result = null;
         } else {
            byte[] data = this._modules_data;
            int src = this._modules_data_off[module];
            int pixels = width * height;
            if(this._data_format == ENCODE_FORMAT_I64RLE) {
               // low bits hold the color index, high bits the repeat count
               int dst = 0;
               while(dst < pixels) {
                  int value = data[src++] & 255;
                  // With 16 colours Load sets 4 colour bits and mask 15, so the byte 0x35 gives
                  // colour index 5 and count 3, which writes 4 pixels.
                  int color = palette[this._i64rle_color_mask & value];
                  int count = value >> this._i64rle_color_bits;
                  // a run covers count + 1 pixels
                  while(count-- >= 0) {
                     buffer[dst++] = color;
                  }
               }
            } else if(this._data_format == ENCODE_FORMAT_I127RLE) {
               int dst = 0;
               while(dst < pixels) {
                  int value = data[src++] & 255;
                  // A byte above 127 starts a run: its value minus 128 is the length and the next
                  // byte the colour index, so 0x83 0x07 writes colour 7 three times; smaller bytes
                  // are a single colour index.
                  if(value > 127) {
                     int color = palette[data[src++] & 255];
                     int count = value - 128;
                     while(count-- > 0) {
                        buffer[dst++] = color;
                     }
                  } else {
                     buffer[dst++] = palette[value];
                  }
               }
            } else if(this._data_format == ENCODE_FORMAT_I256RLE) {
               int dst = 0;
               while(dst < pixels) {
                  // 0x82 0x05 0x09 writes indices 5 and 9, and 0x03 0x05 writes colour 5 three
                  // times.
                  int value = data[src++] & 255;
                  if(value > 127) {
                     // a block of raw indices
                     int count = value - 128;
                     while(count-- > 0) {
                        buffer[dst++] = palette[data[src++] & 255];
                     }
                  } else {
                     // a run of one color
                     int color = palette[data[src++] & 255];
                     int count = value;
                     while(count-- > 0) {
                        buffer[dst++] = color;
                     }
                  }
               }
            } else if(this._data_format == ENCODE_FORMAT_I16) {
               int dst = 0;
               while(dst < pixels) {
                  // Two 4-bit indices per byte, high nibble first; rows are packed back to back
                  // with no padding at row ends.
                  buffer[dst++] = palette[data[src] >> 4 & 15];
                  buffer[dst++] = palette[data[src] & 15];
                  ++src;
               }
            } else if(this._data_format == ENCODE_FORMAT_I4) {
               int dst = 0;
               while(dst < pixels) {
                  // Four 2-bit indices per byte, most significant pair first.
                  buffer[dst++] = palette[data[src] >> 6 & 3];
                  buffer[dst++] = palette[data[src] >> 4 & 3];
                  buffer[dst++] = palette[data[src] >> 2 & 3];
                  buffer[dst++] = palette[data[src] & 3];
                  ++src;
               }
            } else if(this._data_format == ENCODE_FORMAT_I2) {
               int dst = 0;
               while(dst < pixels) {
                  // Eight 1-bit indices per byte, most significant bit first.
                  buffer[dst++] = palette[data[src] >> 7 & 1];
                  buffer[dst++] = palette[data[src] >> 6 & 1];
                  buffer[dst++] = palette[data[src] >> 5 & 1];
                  buffer[dst++] = palette[data[src] >> 4 & 1];
                  buffer[dst++] = palette[data[src] >> 3 & 1];
                  buffer[dst++] = palette[data[src] >> 2 & 1];
                  buffer[dst++] = palette[data[src] >> 1 & 1];
                  buffer[dst++] = palette[data[src] & 1];
                  ++src;
               }
            } else if(this._data_format == ENCODE_FORMAT_I256) {
               int dst = 0;
               while(dst < pixels) {
                  // One byte per pixel, the layout ScaleImageI256 reads directly.
                  buffer[dst] = palette[data[src] & 255];
                  ++dst;
                  ++src;
               }
            }

            result = buffer;
         }
      } else {
         result = null;
      }

      return result;
   }

   // wraps the text into lines of at most maxWidth; draws them unless measureOnly is set
   int DrawPage(javax_microedition_lcdui_Graphics graphics, String text, int x, int y, int maxWidth, int anchor, int measureOnly) {
      int length = text.length();
      // Entry i holds the text index where line i ends, so line i covers the text from
      // lineEnds[i-1]+1 up to that index.
      int[] lineEnds = new int[200];
      int lineHeight = this._line_spacing + this.GetFrameHeight(0);
      int lineCount = 0;
      int widthAtSpace = 0;
      int lineWidth = 0;

      for(int index = 0; index < length; ++index) {
         char c = text.charAt(index);
         // A space records a possible break: the current line would end here, and widthAtSpace
         // keeps the width before the space.
         if(c == 32) {
            lineEnds[lineCount] = index;
            int newWidth = this._char_spacing + this.GetFrameWidth(0) + lineWidth;
            widthAtSpace = lineWidth;
            lineWidth = newWidth;
         } else if(c == 124) {
            lineEnds[lineCount] = index;
            ++lineCount;
            widthAtSpace = 0;
            lineWidth = 0;
         } else if(c == 94) {
            ++index;
         } else {
            int frame = translateCharCode(c);
            int charWidth = this._char_spacing + this.GetFrameWidth(frame);
            lineWidth += this.GetFrameLeft(frame) + charWidth;
            if(lineWidth > maxWidth) {
               // break at the last space and carry the rest of the word over
               lineWidth = lineWidth - widthAtSpace - this._char_spacing;
               ++lineCount;
               widthAtSpace = 0;
            }
         }
      }

      // The last line ends at the text's end. _page_height leaves out the spacing after the last
      // line, so 3 lines of height 10 with spacing 2 give 3*12-2 = 34.
      lineEnds[lineCount] = length;
      _page_lines = lineCount + 1;
      _page_height = lineHeight * _page_lines - this._line_spacing;
      if(measureOnly == 0) {
         // Anchor bit 2 centres the block on y and bit 32 puts its bottom at y; otherwise y is its
         // top.
         int top = (anchor & 2) != 0 ? y - (_page_height >> 1) : (anchor & 32) != 0 ? y - _page_height : y;

         for(int line = 0; line < _page_lines; ++line) {
            // Line bounds reach DrawString through the shared substring indices, starting one past
            // the previous line's break character so that character is not drawn.
            _index1 = line > 0 ? lineEnds[line - 1] + 1 : 0;
            _index2 = lineEnds[line];
            int lineY = line * lineHeight + top;
            // Lines wholly above the screen, or starting at or below DScreen.k_ScreenHeight, are
            // not drawn; this test uses the position before any scroll.
            if(lineY + lineHeight > 0 && lineY < DScreen.k_ScreenHeight) {
               if(s_enableCharGrow) {
                  if(s_charGrowIndex >= _index1 && s_charGrowIndex <= _index2) {
                     s_curLine = line;
                  }

                  if(s_curLine >= s_growmaxRowsIndex) {
                     // scroll up so the growing line stays visible
                     int skipped = s_curLine - s_growmaxRowsIndex;
                     if(line < skipped) {
                        continue;
                     }

                     lineY -= skipped * lineHeight;
                  }
               }

               // Vertical placement is already done, so only horizontal anchor bits are kept; bit
               // 16 is added, and DrawString's vertical shift reacts only to bits 2 and 32, so
               // none is applied.
               this.DrawString(graphics, text, x, lineY, anchor & 13 | 16);
            }
         }

         // Reset so that later DrawString calls draw whole strings again.
         _index1 = -1;
         _index2 = -1;
      }

      return _page_height;
   }

   void DrawPage(javax_microedition_lcdui_Graphics graphics, String text, int x, int y, int maxWidth, int anchor) {
      this.DrawPage(graphics, text, x, y, maxWidth, anchor, 0);
   }

   /**
    * Draws glyph frames left to right from x, within the _index1/_index2 range and up to the
    * reveal point. '|' starts a new line back at x, and a '^' digit change of palette stays in
    * effect after the call. The baseline shift uses byte 2 of the _fmodules table, the y offset of
    * its first record in the 4-byte layout.
    */
   void DrawString(javax_microedition_lcdui_Graphics graphics, String text, int x, int y, int anchor) {
      int drawY = y - this._fmodules[2];
      // Anchor bits 1, 2, 8 and 32 (mask 43) need the measured size: 8 right-aligns and 1 centres
      // horizontally, 32 bottom-aligns and 2 centres vertically.
      if((anchor & 43) != 0) {
         this.UpdateStringSize(text);
         if((anchor & 8) != 0) {
            x -= _text_w;
         } else if((anchor & 1) != 0) {
            x -= _text_w >> 1;
         }

         if((anchor & 32) != 0) {
            drawY -= _text_h;
         } else if((anchor & 2) != 0) {
            drawY -= _text_h >> 1;
         }
      }

      int start = _index1 >= 0 ? _index1 : 0;
      int end;
      if(_index2 >= 0) {
         end = _index2;
      } else {
         end = text.length();
      }

      // While a reveal runs, drawing stops at s_charGrowIndex or at the range end, whichever comes
      // first.
      int limit = s_enableCharGrow && s_charGrowIndex >= 0 ? end > s_charGrowIndex ? s_charGrowIndex : end : end;
      int drawX = x;

      for(; start < limit; ++start) {
         char c = text.charAt(start);
         if(c == 32) {
            drawX = this._char_spacing + this.GetFrameWidth(0) + drawX;
         } else if(c == 124) {
            drawY = this._line_spacing + this.GetFrameHeight(0) + drawY;
            drawX = x;
         } else if(c == 94) {
            // '^' followed by a digit selects the palette
            ++start;
            // '^3' selects palette 3, the digit minus '0'.
            this._crt_pal = text.charAt(start) - 48;
         } else {
            int frame = translateCharCode(c);
            this.PaintFrame(graphics, frame, drawX, drawY, 0, 0, 0);
            // The advance adds the glyph's left offset as well as its width, the same sum the
            // measuring code uses.
            drawX = this._char_spacing + this.GetFrameWidth(frame) + this.GetFrameLeft(frame) + drawX;
         }
      }

      s_curCharX = drawX;
      s_curCharY = drawY;
   }

   /**
    * Gives the boxIndex-th rect of the animation frame's frame, moved by the aframe offset, in box
    * order left, top, right, bottom. It returns false without touching box when no rects are
    * loaded or the frame has no such rect, and false with box filled when the rect has zero size.
    * Flipping mirrors around x = 0: left -3 with width 10 becomes -7 to 3.
    */
   boolean GetAFrameBox(short[] box, int anim, int aframe, boolean flipX, int boxIndex) {
      boolean result;
      if(this._frames_rc == null) {
         result = false;
      } else {
         int offset = (this._anims_af_start[anim] + aframe) * 5;
         int frame = this._aframes[offset] & 255 | (this._aframes[offset + 4] & 192) << 2;
         if(this._frames_rc_start[frame + 1] - this._frames_rc_start[frame] < boxIndex + 1) {
            result = false;
         } else {
            // This is (start + boxIndex) << 2, since + binds tighter than <<; each rect takes 4
            // bytes.
            int rc = this._frames_rc_start[frame] + boxIndex << 2;
            byte left = this._frames_rc[rc];
            byte top = this._frames_rc[rc + 1];
            int width = this._frames_rc[rc + 2] & 255;
            int height = this._frames_rc[rc + 3] & 255;
            int boxX = left + this._aframes[offset + 2];
            int boxY = this._aframes[offset + 3] + top;
            if(!flipX) {
               box[0] = (short)boxX;
               box[2] = (short)(boxX + width);
               box[1] = (short)boxY;
               box[3] = (short)(boxY + height);
            } else {
               box[0] = (short)(-(boxX + width));
               box[2] = (short)(-boxX);
               box[1] = (short)boxY;
               box[3] = (short)(boxY + height);
            }

            result = width != 0 || height != 0;
         }
      }

      return result;
   }

   /**
    * With flag 32 the aframe's offset is folded into offsetX and offsetY, added or subtracted by
    * the caller's flip bits. The aframe's own low four flag bits are XORed with the caller's, so a
    * flip on both cancels out.
    */
   void GetAFrameRect(int[] rect, int anim, int aframe, int x, int y, int flags, int offsetX, int offsetY) {
      int offset = (this._anims_af_start[anim] + aframe) * 5;
      int frame = (this._aframes[offset + 4] & 192) << 2 | this._aframes[offset] & 255;
      if((flags & 32) != 0) {
         if((flags & 1) != 0) {
            offsetX += this._aframes[offset + 2];
         } else {
            offsetX -= this._aframes[offset + 2];
         }

         if((flags & 2) != 0) {
            offsetY += this._aframes[offset + 3];
         } else {
            offsetY -= this._aframes[offset + 3];
         }
      }

      this.GetFrameRect(rect, frame, x, y, flags ^ this._aframes[offset + 4] & 15, offsetX, offsetY);
   }

   /**
    * Byte 1 of the aframe record, read unsigned as 0-255.
    */
   int GetAFrameTime(int anim, int aframe) {
      return this._aframes[(this._anims_af_start[anim] + aframe) * 5 + 1] & 255;
   }

   int GetAFrames(int anim) {
      return this._anims_naf[anim] & 255;
   }

   /**
    * Frame index with the two extension bits from the flag byte, allowing up to 1023 frames.
    */
   int GetAnimFrame(int anim, int aframe) {
      int offset = (this._anims_af_start[anim] + aframe) * 5;
      return this._aframes[offset] & 255 | (this._aframes[offset + 4] & 192) << 2;
   }

   int GetCharSpacing() {
      return this._char_spacing;
   }

   int GetCurrentMMapping() {
      return this._cur_map;
   }

   int GetCurrentPalette() {
      return this._crt_pal;
   }

   /**
    * Rect of one frame module relative to the frame origin, as left, top, right, bottom, from its
    * stored offset and its module's size.
    */
   void GetFModuleRect(int[] rect, int frame, int fmodule, int x, int y, int flags, int offsetX, int offsetY) {
      rect[0] = this.GetFrameModuleX(frame, fmodule) << 0;
      rect[1] = this.GetFrameModuleY(frame, fmodule) << 0;
      rect[2] = rect[0] + (this.GetFrameModuleWidth(frame, fmodule) << 0);
      rect[3] = rect[1] + (this.GetFrameModuleHeight(frame, fmodule) << 0);
   }

   int GetFModules(int frame) {
      return this._frames_nfm[frame] & 255;
   }

   int GetFrameHeight(int frame) {
      return this._frames_rc[this._frames_rc_start[frame] * 4 + 3] & 255;
   }

   /**
    * The low index byte plus bits 6 and 7 of the flag byte, moved to bits 8 and 9; the flag byte
    * sits at 3 or 5 depending on the record size.
    */
   int GetFrameModule(int frame, int fmodule) {
      int offset;
      int fmFlags;
      if(this.m_bFmodulesOffShort) {
         offset = (this._frames_fm_start[frame] + fmodule) * 6;
         fmFlags = this._fmodules[offset + 5] & 255;
      } else {
         offset = (this._frames_fm_start[frame] + fmodule) * 4;
         fmFlags = this._fmodules[offset + 3] & 255;
      }

      return this._fmodules[offset] & 255 | (fmFlags & 192) << 2;
   }

   int GetFrameModuleHeight(int frame, int fmodule) {
      int offset;
      if(this.m_bFmodulesOffShort) {
         offset = (this._frames_fm_start[frame] + fmodule) * 6;
      } else {
         offset = (this._frames_fm_start[frame] + fmodule) * 4;
      }

      return this._modules_h[this._fmodules[offset] & 255] & 255;
   }

   int GetFrameModuleWidth(int frame, int fmodule) {
      int offset;
      if(this.m_bFmodulesOffShort) {
         offset = (this._frames_fm_start[frame] + fmodule) * 6;
      } else {
         offset = (this._frames_fm_start[frame] + fmodule) * 4;
      }

      return this._modules_w[this._fmodules[offset] & 255] & 255;
   }

   /**
    * In the 6-byte layout x is a signed 16-bit little-endian value, so low byte 0xF0 with high
    * byte 0xFF gives 240 - 256 = -16; the 4-byte layout uses one signed byte.
    */
   int GetFrameModuleX(int frame, int fmodule) {
      int result;
      if(this.m_bFmodulesOffShort) {
         int offset = (this._frames_fm_start[frame] + fmodule) * 6;
         result = (this._fmodules[offset + 1] & 255) + (this._fmodules[offset + 2] << 8);
      } else {
         int offset = (this._frames_fm_start[frame] + fmodule) * 4;
         result = this._fmodules[offset + 1];
      }

      return result;
   }

   int GetFrameModuleY(int frame, int fmodule) {
      int result;
      if(this.m_bFmodulesOffShort) {
         int offset = (this._frames_fm_start[frame] + fmodule) * 6;
         result = (this._fmodules[offset + 3] & 255) + (this._fmodules[offset + 4] << 8);
      } else {
         int offset = (this._frames_fm_start[frame] + fmodule) * 4;
         result = this._fmodules[offset + 2];
      }

      return result;
   }

   /**
    * Unions the rects of all frame modules into a box that always contains the frame origin,
    * because it starts as an empty box at 0,0, then places it at x, y. One module at 2,-20 of size
    * 10x20 gives left 0, top -20, width 12, height 20. With no flags the result spans x to x+12
    * and y-20 to y; flip X spans x-12 to x. rect serves as scratch and holds the result at the
    * end.
    */
   void GetFrameRect(int[] rect, int frame, int x, int y, int flags, int offsetX, int offsetY) {
      int count = this._frames_nfm[frame] & 255;
      int height = 0;
      int top = 0;
      int left = 0;
      int width = 0;

      for(int fmodule = 0; fmodule < count; ++fmodule) {
         this.GetFModuleRect(rect, frame, fmodule, x, y, flags, offsetX, offsetY);
         if(rect[0] < left) {
            width += left - rect[0];
            left = rect[0];
         }

         if(rect[1] < top) {
            height += top - rect[1];
            top = rect[1];
         }

         if(rect[2] > left + width) {
            width = rect[2] - left;
         }

         if(rect[3] > top + height) {
            height = rect[3] - top;
         }
      }

      offsetX = offsetX << 0;
      offsetY <<= 0;
      if((flags & 2) != 0) {
         offsetY += top + height;
      } else {
         offsetY -= top;
      }

      if((flags & 1) != 0) {
         offsetX += left + width;
      } else {
         offsetX -= left;
      }

      rect[0] = x - offsetX;
      rect[1] = y - offsetY;
      rect[2] = rect[0] + width;
      rect[3] = rect[1] + height;
   }

   int GetFrameWidth(int frame) {
      return this._frames_rc[this._frames_rc_start[frame] * 4 + 2] & 255;
   }

   int GetLineSpacing() {
      return this._line_spacing;
   }

   int GetModuleHeight(int module) {
      return this._modules_h[module] & 255;
   }

   void GetModuleRect(int[] rect, int module, int x, int y, int flags) {
      rect[0] = x;
      rect[1] = y;
      rect[2] = ((this._modules_w[module] & 255) << 0) + x;
      rect[3] = ((this._modules_h[module] & 255) << 0) + y;
   }

   int GetModuleWidth(int module) {
      return this._modules_w[module] & 255;
   }

   /**
    * Measures only: graphics is null, anchor 20 keeps the top at y, and measureOnly 1 skips all
    * drawing.
    */
   int GetPageHeight(String text, int maxWidth) {
      return this.DrawPage(null, text, 0, 0, maxWidth, 20, 1);
   }

   /**
    * Reads, in order: a 2-byte version, the 4-byte flag word, then modules, frames and animations,
    * and finally either one PNG template or palettes plus compressed module pixels, each section
    * only if its flag bit is set. A palette of -1 keeps and caches every palette; otherwise only
    * that one is kept. Any exception is caught, leaving whatever fields were set so far.
    */
   void Load(byte[] data, int offset, int palette, int flags) {
      try {
         CGame.gc();
         this.m_drawPixel = false;
         int pos;
         // With Load flag 2, the first byte selects draw-pixel mode when it equals 1.
         if((flags & 2) != 0) {
            pos = offset + 1;
            this.m_drawPixel = (data[offset] & 255) == 1;
         } else {
            pos = offset;
         }

         if((flags & 8) != 0 || (flags & 32) != 0) {
            this.m_drawPixel = true;
         }

         // BSprite version, not checked
         pos += 2;
         // Bytes b0..b3 form b0 + b1<<8 + b2<<16 + b3<<24.
         int fileFlags = (data[pos] & 255) + ((data[pos + 1] & 255) << 8) + ((data[pos + 2] & 255) << 16) + ((data[pos + 3] & 255) << 24);
         pos += 4;
         this.m_fileFlag = fileFlags;
         if((flags & 16) != 0) {
            this.m_fileFlag |= BS_IS_TILESET;
         }

         if((flags & 32) != 0) {
            this.m_fileFlag |= BS_BUILD_WHENNEED;
         }

         // Tested on the file's own flags, so Load's flags cannot change the frame-module record
         // size.
         this.m_bFmodulesOffShort = (fileFlags & BS_FM_OFF_SHORT) != 0;
         if((fileFlags & BS_MODULES) != 0) {
            this._nModules = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
            pos += 2;
            // An empty module section ends loading, so the frames and animations after it are not
            // read.
            if(this._nModules <= 0) {
               CGame.gc();
               return;
            }

            if(this._nModules > 0) {
               if((fileFlags & BS_MODULES_XY) != 0) {
                  this._modules_x = new byte[this._nModules];
                  // Y takes 2 bytes per module when BS_MODULE_Y_SHORT is set, and PaintModule
                  // reads it back as a 16-bit little-endian value.
                  if((fileFlags & BS_MODULE_Y_SHORT) != 0) {
                     this._modules_y = new byte[this._nModules << 1];
                  } else {
                     this._modules_y = new byte[this._nModules];
                  }
               }

               this._modules_w = new byte[this._nModules];
               this._modules_h = new byte[this._nModules];

               for(int module = 0; module < this._nModules; ++module) {
                  if((fileFlags & BS_MODULES_XY) != 0) {
                     this._modules_x[module] = data[pos++];
                     if((fileFlags & BS_MODULE_Y_SHORT) != 0) {
                        this._modules_y[module << 1] = data[pos++];
                        this._modules_y[(module << 1) + 1] = data[pos++];
                     } else {
                        this._modules_y[module] = data[pos++];
                     }
                  }

                  this._modules_w[module] = data[pos++];
                  this._modules_h[module] = data[pos++];
               }
            }
         }

         if((fileFlags & BS_FRAMES) != 0) {
            int fmoduleCount = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
            pos += 2;
            // The fmodule table is copied raw, and the per-record accessors decode it on demand.
            if(fmoduleCount > 0) {
               if(this.m_bFmodulesOffShort) {
                  this._fmodules = new byte[fmoduleCount * 6];
               } else {
                  this._fmodules = new byte[fmoduleCount << 2];
               }

               System.arraycopy(data, pos, this._fmodules, 0, this._fmodules.length);
               pos += this._fmodules.length;
            }

            if((fileFlags & BS_FRAME_RECTS) != 0) {
               int rectBytes = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8)) << 2;
               pos += 2;
               this._frames_rc = new byte[rectBytes];

               for(int index = 0; index < rectBytes; ++index) {
                  this._frames_rc[index] = data[pos++];
               }
            }

            int frameCount = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
            pos += 2;
            if(frameCount > 0) {
               this._frames_nfm = new byte[frameCount];
               this._frames_fm_start = new short[frameCount];
               if((fileFlags & BS_FRAME_RECTS) != 0) {
                  this._frames_rc_start = new short[frameCount + 1];
                  this._frames_rc_start[0] = 0;
               }

               short rcStart = 0;

               // Per frame: a module count byte, a 16-bit first-record index and, with rects, a
               // rect-count byte summed into _frames_rc_start; rect counts 1, 2, 1 give starts 0,
               // 1, 3, 4.
               for(int frame = 0; frame < frameCount; ++frame) {
                  this._frames_nfm[frame] = data[pos++];
                  this._frames_fm_start[frame] = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8));
                  pos += 2;
                  if((fileFlags & BS_FRAME_RECTS) != 0) {
                     rcStart += data[pos++];
                     this._frames_rc_start[frame + 1] = rcStart;
                  }
               }
            }
         }

         // Animation frames are copied as raw 5-byte records; then each animation's count byte and
         // 16-bit first-record index are read.
         if((fileFlags & BS_ANIMS) != 0) {
            int aframeCount = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
            pos += 2;
            if(aframeCount > 0) {
               this._aframes = new byte[aframeCount * 5];
               System.arraycopy(data, pos, this._aframes, 0, this._aframes.length);
               pos += this._aframes.length;
            }

            int animCount = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
            pos += 2;
            if(animCount > 0) {
               this._anims_naf = new byte[animCount];
               this._anims_af_start = new short[animCount];

               for(int anim = 0; anim < animCount; ++anim) {
                  this._anims_naf[anim] = data[pos++];
                  this._anims_af_start[anim] = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8));
                  pos += 2;
               }
            }
         }

         // _modules_image gets shape [1][palettes] so that PaintModule can pick the image by
         // _crt_pal. For each palette a colour block of colors*3+4 bytes and an alpha block of
         // colors+4 bytes are written into the reused template at fixed positions. Only the
         // requested palette, or every palette when palette < 0, is turned into an Image.
         if((fileFlags & BS_SINGLE_IMAGE) != 0) {
            // a PNG template whose PLTE and tRNS chunks are patched per palette
            int pngSize = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8)) & '\uffff';
            pos += 2;
            byte[] png = new byte[pngSize];
            System.arraycopy(data, pos, png, 0, pngSize);
            pos += pngSize;
            this._palettes = data[pos++] & 255;
            int[] dimensions = new int[]{1, this._palettes};
            this._modules_image = (javax_microedition_lcdui_Image[][])Array.newInstance(javax_microedition_lcdui_Image.class, dimensions);
            int colors = data[pos++] & 255;
            // A count byte of 0 stands for 256 colours.
            if(colors == 0) {
               colors = 256;
            }

            for(int pal = 0; pal < this._palettes; ++pal) {
               CGame.gc();
               byte[] plte = new byte[colors * 3 + 4];
               System.arraycopy(data, pos, plte, 0, colors * 3 + 4);
               pos += colors * 3 + 4;
               byte[] trns = new byte[colors + 4];
               System.arraycopy(data, pos, trns, 0, colors + 4);
               pos += colors + 4;
               System.arraycopy(plte, 0, png, 41, plte.length);
               System.arraycopy(trns, 0, png, plte.length + 41 + 8, trns.length);
               if(this._modules_image[0][pal] == null && (palette < 0 || palette == pal)) {
                  this._modules_image[0][pal] = javax_microedition_lcdui_Image.createImage(png, 0, png.length);
               }
            }

            this.ClearCompressedImageData();
            CGame.gc();
         } else if((fileFlags & BS_MODULE_IMAGES) == 0) {
            CGame.gc();
         } else {
            // Pixel format, palette count and colour count come first, then each palette's entries
            // in that format.
            short pixelFormat = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8));
            pos += 2;
            this._palettes = data[pos++] & 255;
            int colors = data[pos++] & 255;
            if(colors == 0) {
               colors = 256;
            }

            this._pal = new int[this._palettes][];

            for(int pal = 0; pal < this._palettes; ++pal) {
               this._pal[pal] = new int[colors];
               // 4444 entries expand each nibble to a full byte by repeating it, so 0xF84C becomes
               // 0xFF8844CC; any entry without a full alpha nibble sets _alpha.
               if(pixelFormat == PIXEL_FORMAT_4444) {
                  for(int index = 0; index < colors; ++index) {
                     int color = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
                     pos += 2;
                     if((color & '\uf000') != '\uf000') {
                        this._alpha = true;
                     }

                     // Draw-pixel mode and, with Load flag 4, unselected palettes keep the raw
                     // 16-bit value; without flag 4 an unselected palette is dropped, though its
                     // bytes are still stepped over.
                     if(this.m_drawPixel) {
                        this._pal[pal][index] = color & '\uffff';
                     } else if(palette < 0) {
                        this._pal[pal][index] = color & 15 | ((color & '\uf000') << 16 | (color & '\uf000') << 12
                              | (color & 3840) << 12 | (color & 3840) << 8 | (color & 240) << 8
                              | (color & 240) << 4 | (color & 15) << 4);
                     } else if(pal == palette) {
                        this._pal[pal][index] = color & 15 | ((color & '\uf000') << 16 | (color & '\uf000') << 12
                              | (color & 3840) << 12 | (color & 3840) << 8 | (color & 240) << 8
                              | (color & 240) << 4 | (color & 15) << 4);
                     } else if((flags & 4) != 0) {
                        this._pal[pal][index] = color & '\uffff';
                     } else {
                        this._pal[pal] = null;
                     }
                  }
               } else if(pixelFormat == PIXEL_FORMAT_0565) {
                  for(int index = 0; index < colors; ++index) {
                     int color = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
                     pos += 2;
                     int alpha = -16777216;
                     // magenta is the transparent color
                     if(color == 63519) {
                        alpha = 0;
                        this._alpha = true;
                     }

                     // Each 565 field is shifted to the top of its byte with the low bits left 0,
                     // so white 0xFFFF becomes 0xFFF8FCF8.
                     this._pal[pal][index] = (color & 31) << 3 | (alpha | (color & '\uf800') << 8 | (color & 2016) << 5);
                  }
               } else if(pixelFormat == PIXEL_FORMAT_8888) {
                  for(int index = 0; index < colors; ++index) {
                     int color = (data[pos] & 255) + ((data[pos + 1] & 255) << 8) + ((data[pos + 2] & 255) << 16) + ((data[pos + 3] & 255) << 24);
                     pos += 4;
                     if((color & -16777216) != -16777216) {
                        this._alpha = true;
                     }

                     this._pal[pal][index] = color;
                  }
               } else if(pixelFormat == PIXEL_FORMAT_1555) {
                  for(int index = 0; index < colors; ++index) {
                     int color = (data[pos] & 255) + ((data[pos + 1] & 255) << 8);
                     pos += 2;
                     int alpha = -16777216;
                     // Bit 15 clear marks a transparent entry; the 5-bit fields move to the top of
                     // each byte as in the 565 case.
                     if((color & '\u8000') != '\u8000') {
                        alpha = 0;
                        this._alpha = true;
                     }

                     this._pal[pal][index] = (color & 31) << 3 | (alpha | (color & 31744) << 9 | (color & 992) << 6);
                  }
               }
            }

            this._data_format = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8));
            pos += 2;
            if(this._data_format == ENCODE_FORMAT_I64RLE) {
               // bits needed for a color index
               int remaining = colors - 1;
               this._i64rle_color_mask = 1;
               this._i64rle_color_bits = 0;

               // 64 colours give remaining 63 and six shifts, so 6 bits and mask 63; 16 colours
               // give 4 bits and mask 15.
               while(remaining != 0) {
                  remaining >>= 1;
                  this._i64rle_color_mask <<= 1;
                  ++this._i64rle_color_bits;
               }

               --this._i64rle_color_mask;
            }

            // The first pass turns the 16-bit module sizes into offsets and a total without moving
            // pos; the second copies each block. Sizes 10 and 20 give offsets 0 and 10 and a
            // 30-byte array.
            if(this._nModules > 0) {
               this._modules_data_off = new int[this._nModules];
               int total = 0;
               int scan = pos;

               for(int module = 0; module < this._nModules; ++module) {
                  short size = (short)((data[scan] & 255) + ((data[scan + 1] & 255) << 8));
                  this._modules_data_off[module] = total;
                  total += size;
                  scan += 2 + size;
               }

               this._modules_data = new byte[total];

               for(int module = 0; module < this._nModules; ++module) {
                  short size = (short)((data[pos] & 255) + ((data[pos + 1] & 255) << 8));
                  pos += 2;
                  System.arraycopy(data, pos, this._modules_data, this._modules_data_off[module], size);
                  pos += size;
               }
            }

            this._cur_map = -1;
            // Cached images are built now unless draw-pixel mode is on; the static temp buffer is
            // allocated if it is null.
            if(!this.m_drawPixel) {
               if(temp == null) {
                  temp = new int[153600];
               }

               if(palette < 0) {
                  for(int pal = 0; pal < this._palettes; ++pal) {
                     this.BuildCacheImages(pal, 0, -1, -1);
                  }
               } else {
                  this.BuildCacheImages(palette, 0, -1, -1);
               }

               // Without Load flag 4 the compressed data and palettes are released, so no later
               // rebuild or DecodeImage can run.
               if((flags & 4) == 0) {
                  this.ClearCompressedImageData();
               }
            }

            CGame.gc();
         }
      } catch (Exception e) {
      }

   }

   /**
    * Places the aframe's frame at x, y moved by the aframe offset, mirrored on flipped axes, with
    * flags combined by XOR with the aframe's own flip bits.
    */
   void PaintAFrame(javax_microedition_lcdui_Graphics graphics, int anim, int aframe, int x, int y, int flags, int hx, int hy) {
      int offset = (this._anims_af_start[anim] + aframe) * 5;
      int frame = this._aframes[offset] & 255 | (this._aframes[offset + 4] & 192) << 2;
      int posX = this.getAFramePosX(anim, aframe, x, y, flags);
      this.PaintFrame(graphics, frame, posX, this.getAFramePosY(anim, aframe, posX, y, flags), flags ^ this._aframes[offset + 4] & 15, hx, hy);
   }

   /**
    * Draws one frame module at x, y plus its offset, negated on a flipped axis. A flipped module
    * is also shifted by its own size so it mirrors around the frame origin: offset 4 and width 10
    * with flip X at x 100 covers 86 to 96 instead of 104 to 114.
    */
   void PaintFModule(javax_microedition_lcdui_Graphics graphics, int frame, int fmodule, int x, int y, int flags, int hx, int hy) {
      int offset;
      int fmFlags;
      if(this.m_bFmodulesOffShort) {
         offset = (this._frames_fm_start[frame] + fmodule) * 6;
         fmFlags = this._fmodules[offset + 5] & 255;
      } else {
         offset = (this._frames_fm_start[frame] + fmodule) * 4;
         fmFlags = this._fmodules[offset + 3] & 255;
      }

      int module = this._fmodules[offset] & 255 | (fmFlags & 192) << 2;
      if(this.m_bFmodulesOffShort) {
         if((flags & 1) != 0) {
            x -= (this._fmodules[offset + 1] & 255) + (this._fmodules[offset + 2] << 8);
         } else {
            x += (this._fmodules[offset + 1] & 255) + (this._fmodules[offset + 2] << 8);
         }

         if((flags & 2) != 0) {
            y -= (this._fmodules[offset + 3] & 255) + (this._fmodules[offset + 4] << 8);
         } else {
            y += (this._fmodules[offset + 3] & 255) + (this._fmodules[offset + 4] << 8);
         }
      } else {
         if((flags & 1) != 0) {
            x -= this._fmodules[offset + 1];
         } else {
            x += this._fmodules[offset + 1];
         }

         if((flags & 2) != 0) {
            y -= this._fmodules[offset + 2];
         } else {
            y += this._fmodules[offset + 2];
         }
      }

      // a hyper frame module refers to another frame instead of a module
      if((fmFlags & 16) != 0) {
         this.PaintFrame(graphics, module, x, y, flags ^ fmFlags & 15, hx, hy);
      } else {
         int moduleX = x;
         if((flags & 1) != 0) {
            moduleX = x - (this._modules_w[module] & 255);
         }

         int moduleY = y;
         if((flags & 2) != 0) {
            moduleY = y - (this._modules_h[module] & 255);
         }

         this.PaintModule(graphics, module, moduleX, moduleY, flags ^ fmFlags & 15);
      }

   }

   /**
    * Records are drawn in table order, so later modules paint over earlier ones.
    */
   void PaintFrame(javax_microedition_lcdui_Graphics graphics, int frame, int x, int y, int flags, int hx, int hy) {
      int count = this._frames_nfm[frame] & 255;

      for(int fmodule = 0; fmodule < count; ++fmodule) {
         this.PaintFModule(graphics, frame, fmodule, x, y, flags, hx, hy);
      }

   }

   /**
    * Nothing is drawn while CGame.s_skipAI is set. Module size is read only when the sprite has a
    * module section. The image comes from the per-palette module cache, or from the per-palette
    * single image cropped at the module's x, y. With no cached image and no BS_BUILD_WHENNEED, the
    * module is decoded and drawn straight from the shared buffer.
    */
   void PaintModule(javax_microedition_lcdui_Graphics graphics, int module, int x, int y, int flags) {
      if(!CGame.s_skipAI) {
         int width = 0;
         int height = 0;
         javax_microedition_lcdui_Image image;
         if((this.m_fileFlag & 1) != 0) {
            width = this._modules_w[module] & 255;
            height = this._modules_h[module] & 255;
            if(width <= 0 || height <= 0) {
               return;
            }
         }

         if((this.m_fileFlag & 16777216) != 0) {
            // A palette outside the cache, or one not yet built, yields no image and leads to the
            // direct decode path.
            if(this._modules_image != null && this._crt_pal < this._modules_image.length && this._modules_image[this._crt_pal] != null) {
               image = this._modules_image[this._crt_pal][module];
            } else {
               image = null;
            }
         } else {
            // A sprite with neither module images nor a single image has nothing to draw.
            if((this.m_fileFlag & 536870912) == 0) {
               return;
            }

            image = this._modules_image[0][this._crt_pal];
            if(image == null) {
               return;
            }
         }

         if(image == null) {
            if((this.m_fileFlag & 67108864) == 0) {
               int[] pixels = this.DecodeImage(module, 0);
               if(pixels != null) {
                  graphics.drawRGB(pixels, 0, width, x, y, width, height, this._alpha);
               }
            }
         } else {
            int srcX;
            int srcY;
            if((this.m_fileFlag & 536870912) != 0 && (this.m_fileFlag & 2) != 0) {
               srcX = this._modules_x[module] & 255;
               if((this.m_fileFlag & -2147483648) != 0) {
                  srcY = this._modules_y[module << 1] & 255 | (this._modules_y[(module << 1) + 1] & 255) << 8;
               } else {
                  srcY = this._modules_y[module] & 255;
               }
            } else {
               srcY = 0;
               srcX = 0;
            }

            if((flags & 1) != 0) {
               if((flags & 2) != 0) {
                  graphics.drawRegion(image, srcX, srcY, width, height, 3, x, y, 0);
               } else {
                  graphics.drawRegion(image, srcX, srcY, width, height, 2, x, y, 0);
               }
            } else if((flags & 2) != 0) {
               graphics.drawRegion(image, srcX, srcY, width, height, 1, x, y, 0);
            } else {
               graphics.drawRegion(image, srcX, srcY, width, height, 0, x, y, 0);
            }
         }
      }

   }

   /**
    * Drops every loaded table and image, so the sprite must be loaded again before any paint or
    * query; static state such as temp is kept.
    */
   void ReleaseAll() {
      this._pal = null;
      this._modules_data = null;
      this._modules_data_off = null;
      this._modules_image = null;
      this._modules_w = null;
      this._modules_h = null;
      this._frames_nfm = null;
      this._frames_fm_start = null;
      this._frames_rc_start = null;
      this._frames_rc = null;
      this._fmodules = null;
      this._anims_naf = null;
      this._anims_af_start = null;
      this._aframes = null;
      this._map = null;
      CGame.gc();
   }

   /**
    * Clears the current palette's cache row; a later PaintModule then decodes directly while
    * compressed data is still loaded and BS_BUILD_WHENNEED is not set.
    */
   void ReleaseCurrentPalImages() {
      if(this._modules_image != null && this._modules_image[this._crt_pal] != null) {
         for(int module = 0; module < this._nModules; ++module) {
            this._modules_image[this._crt_pal][module] = null;
         }

         this._modules_image[this._crt_pal] = null;
         CGame.gc();
      }

   }

   // nearest-neighbour scale of an I256 module by scale / divisor
   public byte[] ScaleImageI256(int module, int scale, int divisor) {
      byte[] result = new byte[5000];
      if(this._modules_data != null && this._modules_data_off != null) {
         int width = this._modules_w[module] & 255;
         int height = this._modules_h[module] & 255;
         // The new size goes to newSizeX and newSizeY for the caller: width 20 scaled by 3/2 gives
         // 30, and output column 29 reads source column 29*20/30 = 19. It reads raw module bytes,
         // so it needs the one-byte-per-pixel layout, and newSizeX*newSizeY must fit in the
         // 5000-byte result.
         this.newSizeX = scale * width / divisor;
         this.newSizeY = scale * height / divisor;
         byte[] data = this._modules_data;
         int start = this._modules_data_off[module];

         for(int row = 0; row < this.newSizeY; ++row) {
            int srcRow = row * height / this.newSizeY * width;
            int dstRow = this.newSizeX * row;

            for(int column = 0; column < this.newSizeX; ++column) {
               result[column + dstRow] = data[column * width / this.newSizeX + start + srcRow];
            }
         }
      } else {
         result = null;
      }

      return result;
   }

   void SetCharSpacing(int spacing) {
      this._char_spacing = spacing;
   }

   void SetCurrentMMapping(int mapping) {
      this._cur_map = mapping;
   }

   /**
    * Indexes at or above the palette count fall back to palette 0.
    */
   void SetCurrentPalette(int palette) {
      this._crt_pal = palette;
      if(this._crt_pal >= this._palettes) {
         this._crt_pal = 0;
      }

   }

   void SetLineSpacing(int spacing) {
      this._line_spacing = spacing;
   }

   // entries are two 16-bit little-endian module indices: from, to
   void SetModuleMapping(int mapping, byte[] data, int offset, int length) {
      // A mapping row is created on first use as the identity, so unlisted modules map to
      // themselves; _map must already be allocated with room for this mapping.
      if(this._map[mapping] == null) {
         this._map[mapping] = new int[this._nModules];

         for(int module = 0; module < this._nModules; ++module) {
            this._map[mapping][module] = module;
         }
      }

      if(data != null) {
         int end = length + offset;

         for(; offset < end; offset += 4) {
            int from = (data[offset] & 255) + ((data[offset + 1] & 255) << 8);
            int to = (data[offset + 2] & 255) + ((data[offset + 3] & 255) << 8);
            this._map[mapping][from] = to;
         }
      }

   }

   /**
    * Measures like UpdateStringSize, then sets rect[2] and rect[3] from the left and top already
    * stored in rect[0] and rect[1].
    */
   void UpdateStringRect(String text, int[] rect) {
      _text_w = 0;
      _text_h = this.GetFrameHeight(0);
      int index = 0;
      if(_index1 >= 0) {
         index = _index1;
      }

      int end = text.length();
      if(_index2 >= 0) {
         end = _index2;
      }

      int lineWidth = 0;

      for(; index < end; ++index) {
         char c = text.charAt(index);
         if(c == 32) {
            lineWidth += this._char_spacing + this.GetFrameWidth(0);
         } else if(c == 124) {
            if(lineWidth > _text_w) {
               _text_w = lineWidth;
            }

            _text_h = _text_h + this._line_spacing + this.GetFrameHeight(0);
            lineWidth = 0;
         } else if(c == 94) {
            ++index;
         } else {
            int frame = translateCharCode(c);
            int charWidth = this._char_spacing + this.GetFrameWidth(frame);
            lineWidth += this.GetFrameLeft(frame) + charWidth;
         }
      }

      if(lineWidth > _text_w) {
         _text_w = lineWidth;
      }

      rect[2] = rect[0] + _text_w;
      rect[3] = rect[1] + _text_h;
   }

   /**
    * Measures the current _index1/_index2 range: width is the widest '|'-separated line, and
    * height is the first line plus line spacing and frame 0 height for each '|'. Two lines of
    * frame height 10 with spacing 2 give 22.
    */
   void UpdateStringSize(String text) {
      _text_w = 0;
      _text_h = this.GetFrameHeight(0);
      int index;
      if(_index1 >= 0) {
         index = _index1;
      } else {
         index = 0;
      }

      int end = text.length();
      if(_index2 >= 0) {
         end = _index2;
      }

      int lineWidth = 0;

      for(; index < end; ++index) {
         char c = text.charAt(index);
         if(c == 32) {
            lineWidth += this._char_spacing + this.GetFrameWidth(0);
         } else if(c == 124) {
            if(lineWidth > _text_w) {
               _text_w = lineWidth;
            }

            _text_h = _text_h + this._line_spacing + this.GetFrameHeight(0);
            lineWidth = 0;
         } else if(c == 94) {
            ++index;
         } else {
            int frame = translateCharCode(c);
            int charWidth = this._char_spacing + this.GetFrameWidth(frame);
            lineWidth += this.GetFrameLeft(frame) + charWidth;
         }
      }

      if(lineWidth > _text_w) {
         _text_w = lineWidth;
      }

   }

   /**
    * Adds the aframe x offset, or subtracts it when flip X is set: offset 5 at x 100 gives 105, or
    * 95 when flipped.
    */
   int getAFramePosX(int anim, int aframe, int x, int y, int flags) {
      int offset = (this._anims_af_start[anim] + aframe) * 5;
      return x - ((flags & 1) != 0?this._aframes[offset + 2]:-this._aframes[offset + 2]);
   }

   int getAFramePosY(int anim, int aframe, int x, int y, int flags) {
      int offset = (this._anims_af_start[anim] + aframe) * 5;
      return y - ((flags & 2) != 0?this._aframes[offset + 3]:-this._aframes[offset + 3]);
   }

   /**
    * Copies out of the shared decode buffer so the pixels survive the next decode; DecodeImage
    * must not return null here.
    */
   int[] getModuleRGB(int module) {
      int width = this._modules_w[module] & 255;
      int height = this._modules_h[module] & 255;
      int[] pixels = new int[width * height];
      System.arraycopy(this.DecodeImage(module, 0), 0, pixels, 0, width * height);
      return pixels;
   }

   /**
    * rect[0] and rect[1] get x and y before measuring, so the right and bottom edges come out in
    * the same coordinates.
    */
   void getRectForDrawString(int[] rect, String text, int x, int y) {
      rect[0] = x;
      rect[1] = y;
      this.UpdateStringRect(text, rect);
   }
}
