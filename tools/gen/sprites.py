"""Placeholder art: sprite packs 1.pak..7.pak, logo.png, n and the IGP pictures.

Sprites are written in the block format ASprite.Load reads: 8888 palettes,
I256RLE modules, one rect per frame, every animation at least one aframe. Each shape is one solid
module (tiled when wider or taller than 255); fonts and words are glyphs of a DejaVu font.
Run: /usr/bin/python3 tools/gen/sprites.py   (Debian python3 with python3-pil)
"""
import struct
import zlib
from PIL import Image, ImageDraw, ImageFont
from pak import write_pack, write_asset

W, H = 569, 320   # logical layout (AndroidDetection, ScreenSize 0)
FONTS = '/usr/share/fonts/truetype/dejavu/'
CLEAR, BLACK, WHITE = 0x00000000, 0xFF000000, 0xFFFFFFFF
VAR = -1          # colour that changes per palette (balls, hands, pins, ball carousel)
VARS = [0xFF2060E0, 0xFFE03030, 0xFF30B040, 0xFFE0A020, 0xFF9040C0, 0xFF20B0B0]
PINS = [0xFFFFFFFF, 0xFFFFF0D0, 0xFFE0F0FF, 0xFFFFE0E0, 0xFFE0FFE0, 0xFFF0E0FF]
NORMAL, PRESSED, ARROW, PANEL = 0xFF2E6FB0, 0xFFFFB020, 0xFF3090E0, 0xFF1A2A4A


def u16(v):
    return struct.pack('<H', v & 0xFFFF)


def rle(px):
    """I256RLE: a byte v <= 127 is a run of v pixels of the next index, v > 127 is v-128 raw indices."""
    out, i, n = bytearray(), 0, len(px)
    while i < n:
        j = i
        while j < n and j - i < 127 and px[j] == px[i]:
            j += 1
        if j - i >= 3 or j == n:
            out += bytes([j - i, px[i]])
            i = j
            continue
        j = i
        while j < n and j - i < 127 and not (j + 2 < n and px[j] == px[j + 1] == px[j + 2]):
            j += 1
        out += bytes([128 + j - i]) + bytes(px[i:j])
        i = j
    return bytes(out)


def build(modules, frames, anims, palettes, short):
    """modules: (w, h, pixel indices); frames: (fmodules [(m, x, y, flags)], rect (l, t, w, h));
    anims: [[(frame, time, x, y, flags)]]; palettes: lists of ARGB of equal length."""
    b = bytearray(u16(991)) + struct.pack('<I', 0x01018101 | (0x400 if short else 0))
    b += u16(len(modules)) + b''.join(bytes([w, h]) for w, h, _ in modules)
    fms = [fm for f in frames for fm in f[0]]
    b += u16(len(fms))
    for m, x, y, fl in fms:
        f2 = (fl & 0x3F) | (m >> 8 & 3) << 6
        b += bytes([m & 0xFF]) + (struct.pack('<hh', x, y) if short else struct.pack('<bb', x, y)) + bytes([f2])
    b += u16(len(frames)) + b''.join(struct.pack('<bbBB', *f[1]) for f in frames)
    b += u16(len(frames))
    start = 0
    for f in frames:
        b += bytes([len(f[0])]) + u16(start) + b'\x01'
        start += len(f[0])
    afs = [af for a in anims for af in a]
    b += u16(len(afs)) + b''.join(struct.pack('<BBbbB', fr & 0xFF, t, x, y, (fl & 15) | (fr >> 8 & 3) << 6)
                                  for fr, t, x, y, fl in afs)
    b += u16(len(anims))
    start = 0
    for a in anims:
        b += bytes([len(a)]) + u16(start)
        start += len(a)
    b += u16(0x8888) + bytes([len(palettes), len(palettes[0]) & 0xFF])
    b += b''.join(struct.pack('<I', c & 0xFFFFFFFF) for p in palettes for c in p)
    b += u16(0x56F2)
    for w, h, px in modules:
        d = rle(px)
        assert len(d) < 32768
        b += u16(len(d)) + d
    return bytes(b)


_fonts = {}


def face(size, name='DejaVuSans-Bold.ttf'):
    if (size, name) not in _fonts:
        _fonts[size, name] = ImageFont.truetype(FONTS + name, size)
    return _fonts[size, name]


def ink(text, fnt, w, h, base, x=0):
    """Mask (list of rows of 0/1) of text drawn at x with its baseline at y base, shadow not included."""
    img = Image.new('L', (w, h), 0)
    ImageDraw.Draw(img).text((x, base), text, font=fnt, fill=255, anchor='ls')
    return [[1 if img.getpixel((x, y)) >= 110 else 0 for x in range(w)] for y in range(h)]


# ---------------------------------------------------------------- fonts (as ASprite.translateCharCode and DrawString read them)
SPECIAL = 'ĞİŞĄĆĘŁŃŚŹŻ°ºª'


def frame_char(k):
    """Character whose glyph frame k holds, as ASprite.translateCharCode maps codes to frames."""
    if k == 64:
        return '¡'
    if 65 <= k <= 97:
        return chr(k + 126)
    if 98 <= k <= 111:
        return SPECIAL[k - 98]
    c = chr(k + 32)
    return c if c.isprintable() and k + 32 != 160 else ''


def font(size, height, base, inks, name='DejaVuSans-Bold.ttf'):
    """A font sprite: frame 0 = space, frames 1..158 = glyphs (upper case); palette entries
    [clear, ink, shadow] with one palette per ink colour."""
    fnt = face(size, name)
    modules, frames, seen = [], [([], (0, 0, max(3, size // 3), height))], {}
    for k in range(1, 159):
        c = frame_char(k)
        if len(c.upper()) == 1:
            c = c.upper()
        if not c.strip():
            frames.append(([], (0, 0, size // 3, height)))
            continue
        m = ink(c, fnt, round(fnt.getlength(c)) + 8, height, base, 4)
        cols = [x for x in range(len(m[0])) if any(r[x] for r in m)] or [0]
        m = [r[cols[0]:cols[-1] + 1] + [0, 0] for r in m]   # ink from x 0, then shadow and gap columns
        adv = len(m[0])
        px = [1 if m[y][x] else 2 if x and y and m[y - 1][x - 1] else 0 for y in range(height) for x in range(adv)]
        key = (adv, bytes(px))
        if key not in seen:
            seen[key] = len(modules)
            modules.append((adv, height, bytes(px)))
        frames.append(([(seen[key], 0, 0, 0)], (0, 0, adv, height)))
    return build(modules, frames, [[(0, 1, 0, 0, 0)]], [[CLEAR, c, BLACK] for c in inks], False)


# ---------------------------------------------------------------- placeholder shapes
def S(w, h, x, y, c, word=None):
    """One frame holding one solid shape (w x h at x, y from the anchor), optionally with a word."""
    return [(w, h, x, y, c, word)]


def C(w, h, c, word=None, dx=0, dy=0):
    return S(w, h, dx - w // 2, dy - h // 2, c, word)


def T(w, h, c, word=None):
    return S(w, h, 0, 0, c, word)


def B(w, h, c, word=None):
    return S(w, h, -w // 2, -h, c, word)


def A(frame, n=1, x=0, y=0):
    """An animation showing frame n times (aframe offset x, y)."""
    return {'frames': [frame] * n, 'x': x, 'y': y}


def seq(frames, x=0, y=0):
    return {'frames': frames, 'x': x, 'y': y}


def luma(c):
    return (c >> 16 & 255) * 3 + (c >> 8 & 255) * 6 + (c & 255)


def shape_pixels(w, h, word, pal_of):
    """Pixel indices of a solid module: colour index 'body', word pixels 'text'."""
    if not word:
        return bytes([pal_of[0]]) * (w * h)
    name = 'DejaVuSansCondensed-Bold.ttf' if word.isascii() else 'DejaVuSans.ttf'
    size = min(12, h - 2) if word.isascii() else min(h - 4, 18)
    while size > 6 and face(size, name).getlength(word) > w - 2:
        size -= 1
    fnt = face(size, name)
    tw = round(fnt.getlength(word))
    cap = -fnt.getbbox('H' if word.isascii() else word, anchor='ls')[1]
    m = ink(word, fnt, tw, h, (h + cap) // 2)
    ox = (w - tw) // 2
    return bytes(pal_of[1] if 0 <= x - ox < tw and m[y][x - ox] else pal_of[0] for y in range(h) for x in range(w))


def sprite(anims, npal=1, short=False, late=(), rect=None):
    """anims: list of A()/seq(); each frame a list of parts (w, h, x, y, colour, word). Parts wider or
    taller than 255 become tiles. Anims listed in late get their modules last (kept out of the
    alpha-blended module range). Colour VAR takes VARS[p] (PINS for pin sprites) in palette p."""
    colours, modules, mkeys, frames, fkeys, out = [CLEAR], [], {}, [], {}, [None] * len(anims)

    def col(c):
        if c not in colours:
            colours.append(c)
        return colours.index(c)

    order = [i for i in range(len(anims)) if i not in late] + list(late)
    for i in order:
        a = anims[i]
        afs = []
        for fr in a['frames']:
            fk = repr(fr)
            if fk not in fkeys:
                fms, xs, ys = [], [], []
                for w, h, x, y, c, word in fr:
                    tw, th = -(-w // ((w + 254) // 255)), -(-h // ((h + 254) // 255))
                    for ty in range(0, h, th):
                        for tx in range(0, w, tw):
                            mw, mh = min(tw, w - tx), min(th, h - ty)
                            key = (mw, mh, c, word)
                            if key not in mkeys:
                                text = WHITE if luma(c if c != VAR else VARS[0]) < 1400 else BLACK
                                mkeys[key] = len(modules)
                                modules.append((mw, mh, shape_pixels(mw, mh, word, (col(c), col(text)))))
                            fms.append((mkeys[key], x + tx, y + ty, 0))
                    xs += [x, x + w]
                    ys += [y, y + h]
                    assert short or all(-128 <= v <= 127 for v in (x, y, x + w - tw, y + h - th)), fr
                l, t = max(-128, min(xs)), max(-128, min(ys))
                fkeys[fk] = len(frames)
                frames.append((fms, (l, t, min(255, max(xs) - min(xs)), min(255, max(ys) - min(ys)))))
            afs.append((fkeys[fk], 1, a['x'], a['y'], 0))
        out[i] = afs
    if rect:
        frames[0] = (frames[0][0], rect)
    vals = PINS if npal < 0 else VARS
    pals = [[vals[p] if c == VAR else c for c in colours] for p in range(abs(npal))]
    return build(modules, frames, out, pals, short)


# ---------------------------------------------------------------- the slots
GOLD, SILVER, BRONZE = 0xFFFFC828, 0xFFC8C8D2, 0xFFC07830


def loading():
    return sprite([seq([S(60, 45, -30, 0, 0xFF505050), S(60, 45, -30, 0, 0xFFFF9020)])])


def people(n, seed):
    """Room decoration actors: figures standing on their anchor, colours cycling per anim."""
    cols = [0xFFC04040, 0xFF4060C0, 0xFF40A060, 0xFFC0A040, 0xFF8050B0, 0xFF40A0A0, 0xFFB06030]
    return sprite([A(B(10 + 4 * (i % 3), 24 + 6 * (i % 4), cols[(i + seed) % len(cols)])) for i in range(n)])


def actor2():
    ball = A(C(8, 8, 0xFF202060))
    pin = B(4, 12, WHITE)
    return sprite([ball, A(pin), seq([pin, B(8, 8, WHITE), B(12, 4, WHITE)]),
                   A(B(12, 4, 0xFFE0E0E0)), A(B(4, 12, 0xFFD0D0D0))])


def public():
    u, arrows = [None] * 29, {3: '◀', 4: '▶', 9: '▲', 10: '▼'}
    u[0], u[23] = A(T(44, 28, NORMAL, 'MENU')), A(T(44, 28, PRESSED, 'MENU'))
    u[1], u[28] = A(S(44, 28, -19, 0, NORMAL, 'BACK')), A(S(44, 28, -19, 0, PRESSED, 'BACK'))
    u[2] = A(T(40, 40, 0xFF607080))
    for k, w in arrows.items():
        u[k] = A(C(24, 24, ARROW, w))
    u[24], u[25] = A(C(24, 24, PRESSED, '◀')), A(C(24, 24, PRESSED, '▶'))
    for k, (x, y) in zip((5, 6, 7, 8), ((0, 0), (-13, 0), (0, -13), (-13, -13))):
        u[k] = A(S(13, 13, x, y, 0xFFB0C4E0))
    u[11], u[21] = A(T(70, 28, NORMAL), 1, 0, -28), A(T(70, 28, PRESSED), 1, 0, -28)
    u[12], u[22] = A(T(70, 28, NORMAL), 1, -70, -28), A(T(70, 28, PRESSED), 1, -70, -28)
    u[13] = A(T(8, 8, PRESSED))
    u[14], u[15], u[16] = A(T(12, 12, GOLD)), A(T(12, 12, SILVER)), A(T(12, 12, BRONZE))
    u[17] = A(S(190, 110, -95, 0, PANEL), 2)
    u[18] = A(C(16, 16, PRESSED))
    u[19], u[20] = A(C(160, 38, NORMAL)), A(C(160, 38, PRESSED))
    u[26], u[27] = A(T(14, 3, 0xFFB0C4E0)), A(S(3, 14, 6, 0, 0xFFB0C4E0))
    return sprite(u)


def public2():
    u = [A(C(36, 36, 0xFF8080FF, '@'))] * 2 + [A(C(36, 36, ARROW, '↺')), A(C(36, 36, ARROW, '↻'))]
    bar = lambda c: [(30, 97, 0, 0, c, None), (30, 64, 30, 33, c, None)]
    u += [A(bar(0xFF404040)), A(bar(0xFF30D030)), A(bar(0xFFFF3030))]
    u += [A(C(24, 24, GOLD, '$'))] * 2 + [A(C(60, 40, ARROW, '↺↻'))]
    u += [seq([S(60, 6, 0, 97 - 6, c) for c in (0xFFFFFF80, 0xFFFFE040, 0xFFFFC000, 0xFFFF9000)])]
    return sprite(u)


def ball():
    roll = seq([C(20 - i * 14 // 20, 20 - i * 14 // 20, VAR) for i in range(21)])
    return sprite([roll, A(C(40, 40, VAR), 9)] + [A(C(20, 20, VAR))] * 5, 6)


def pins():
    up, mid, flat = B(12, 40, VAR), B(28, 28, VAR), B(40, 12, VAR)
    return sprite([A(flat), A(mid, 7), A(up, 14), seq([B(12, 40 - 3 * i, VAR) for i in range(8)]),
                   A(flat), seq([S(12, 40, -6 + d, -40, VAR) for d in (-2, 0, 2)]),
                   seq([B(12, 40 - 5 * i, VAR) for i in range(6)])], -6)


def ingame():
    u = [None] * 17
    u[0] = A(S(6, 10, -3, -10, WHITE), 4)
    u[1], u[2] = A(T(14, 14, 0xFF30A0FF, '/')), A(T(14, 14, 0xFFFF4040, 'X'))
    u[3] = seq([T(8, 12, CLEAR, d) for d in '0123456789-'])
    u[4] = seq([T(6, 6, WHITE), T(6, 6, 0xFF505050)])
    u[5], u[6] = A(C(60, 8, 0xFF808080)), A(C(60, 36, 0xFFD02020, 'VS'))
    u[7], u[16] = A(S(44, 28, -19, 0, NORMAL, 'SCORE')), A(S(44, 28, -19, 0, PRESSED, 'SCORE'))
    u[8] = A(C(40, 6, 0xFFFF2020))
    u[9], u[13], u[14] = A(C(16, 16, GOLD)), A(C(16, 10, GOLD)), A(C(16, 10, GOLD))
    u[10] = A(C(20, 20, PRESSED, '▼'))
    u[11], u[12] = A(C(20, 20, ARROW, '◀')), A(C(20, 20, ARROW, '▶'))
    u[15] = A(S(44, 44, -2, -2, PRESSED))
    return sprite(u)


def interface():
    return sprite([A(T(110, 62, 0xFF203050)), A(T(32, 32, 0xFF304868)), A(T(48, 32, 0xFF304868)),
                   A(T(100, 20, 0xFF203050)), A(C(8, 4, 0xFF303030)), A(C(6, 6, 0xFFFFFF80))])


def portrait(c):
    return sprite([A(B(70, 180, c)), A(T(40, 40, c)), A(T(40, 40, c))], short=True)


def menu():
    u = [None] * 46
    u[0], u[1] = A(C(32, 20, ARROW, '▲')), A(C(32, 20, ARROW, '▼'))
    u[44], u[45] = A(C(32, 20, PRESSED, '▲')), A(C(32, 20, PRESSED, '▼'))
    u[2], u[42] = A(C(200, 12, 0xFF6080C0)), A(C(16, 16, PRESSED))
    u[3] = A(T(W, H, 0xFF16304A))
    u[4] = seq([S(4, 16, -4, -2, 0xFFB0C4E0), S(4, 16, 0, -2, 0xFFB0C4E0)])
    u[5], u[6] = A(C(12, 12, PRESSED, '▶')), A(C(16, 12, WHITE))
    u[7], u[8], u[9] = A(C(20, 14, WHITE, '✉')), A(C(20, 10, 0xFF40C040)), A(C(14, 12, 0xFF40C0C0))
    u[10], u[11] = A(C(32, 32, 0xFF40A040, '⌂')), A(C(32, 32, PRESSED, '⌂'))
    u[12], u[13] = A(C(12, 12, 0xFFFF4040, '!')), A(C(36, 36, PRESSED))
    u[14], u[15] = A(C(12, 12, WHITE)), A(C(10, 10, 0xFF30C030))
    u[16], u[17] = A(S(44, 44, -2, -2, PRESSED)), A(S(44, 44, -2, -2, 0xFF30C030))
    for i in range(6):
        for j, c in enumerate((0xFF3070C0, PRESSED, 0xFF505050)):
            u[18 + 3 * i + j] = A(C(32, 32, c, str(i + 1)))
    u[36] = A(S(480, 18, -240, -4, 0xFF102030))
    u[37], u[38] = A(B(70, 180, 0xFF404040, '?')), A(T(40, 40, 0xFF404040, '?'))
    u[39], u[40] = A(C(8, 8, 0xFF60E0FF)), A(C(8, 8, WHITE), 2)
    u[41], u[43] = A(T(91, 8, 0xFF808080)), A(C(12, 12, PRESSED, '!'))
    return sprite(u, short=True, late=(3,))


def icons():
    names = ['1P', 'VS'] + ['C%d' % i for i in range(1, 7)]
    cols = (0xFF3070C0, PRESSED, 0xFF60A0E0, 0xFF305070)
    u = [A(C(32, 32, cols[k], n)) for n in names for k in range(4)]
    u += [A(C(12, 12, 0xFFFF4040, '!')), A(C(32, 32, 0x80303030, '✖')), A(C(32, 32, GOLD, 'CUP'))]
    u += [A(C(32, 32, cols[k], n)) for n in ('ME', 'BON', 'STA', 'BAL', 'BACK') for k in range(4)]
    u += [A(C(32, 32, 0xFF30C030, '✔')), A(C(32, 32, 0xFFE03030, '✖'))]
    return sprite(u)


def ball_sel():
    return sprite([A(C(40, 40, VAR), 1 if i % 3 == 0 else 4) for i in range(10)], 6)


def room_image(w, h, c):
    """7.pak: frame 0 spans x -w/2..w/2, y 0..h; its rect is w/8 x h/2 (loadRoomImages)."""
    return sprite([A(S(w, h, -w // 2, 0, c))], short=True, rect=(0, 0, w // 8, h // 2))


# ---------------------------------------------------------------- PNG
def png(w, h, c):
    row = b'\x00' + struct.pack('>I', (c << 8 | c >> 24) & 0xFFFFFFFF) * w
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * h)) + chunk(b'IEND', b''))


IGP = {'solsatra_logo': (120, 40, 0xFF3060C0), 'arrowLEFTBlink': (16, 16, PRESSED),
       'arrowRIGHTBlink': (16, 16, PRESSED), 'arrowLEFT': (16, 16, ARROW), 'arrowRIGHT': (16, 16, ARROW),
       'softBackgroundBLUE': (70, 28, PRESSED), 'softBackgroundWHITE': (70, 28, WHITE),
       'softTICK': (16, 16, 0xFF30C030), 'softBACK': (16, 16, 0xFFE03030),
       'SPLASH0': (W, H, 0xFF203050), 'SPLASH1': (W, H, 0xFF304060), 'SPLASH2': (W, H, 0xFF405070)}

ROOMS = [(0xFF6A3A20, 0xFF2A3050), (0xFF7A4A28, 0xFF203A2A), (0xFF805030, 0xFF3A2040),
         (0xFF704020, 0xFF304050), (0xFF603018, 0xFF403020)]


def main():
    write_pack('1.pak', [loading(),
                         font(13, 16, 13, [WHITE, 0xFFFF4040, 0xFFFFD040]),
                         font(11, 13, 11, [WHITE, 0xFFFFE040], 'DejaVuSansCondensed-Bold.ttf')])
    write_pack('2.pak', [people(18, 0), actor2(), people(1, 2), people(5, 3), people(14, 4), people(3, 5)])
    write_pack('3.pak', [public(), public2(), sprite([A(T(31, 97, 0xFFFFFFFF))]),
                         sprite([A(C(8, 8, WHITE))] * 5)])
    write_pack('4.pak', [ball(), sprite([A(C(28, 28, 0xFFFFFFA0))] * 4),
                         sprite([A(C(24, 30, VAR))] * 8, 6), pins(), ingame(), interface(),
                         sprite([A(S(W + 1, 75, -(W + 1) // 2, -75, 0xFF283848))], short=True),
                         font(22, 27, 22, [0xFFFFC020]),
                         sprite([A(T(40, 40, c)) for c in (GOLD, SILVER, BRONZE)]),
                         sprite([A(C(10, 6, 0xFF30B030 + 0x100000 * i)) for i in range(8)]),
                         sprite([A(T(16, 64, 0x80FFFF00))])])
    write_pack('5.pak', [portrait(c) for c in (0xFFC04040, 0xFF4060C0, 0xFF40A060, 0xFFC0A040, 0xFF8050B0, 0xFF40A0A0)])
    write_pack('6.pak', [sprite([A(T(w, H, c))], short=True) for w, c in ((480, 0xFF3A2858), (427, 0xFF3A2858), (W, 0xFF3A2858))]
               + [menu(), sprite([A(T(480, 115, 0xFF2E6A3A))], short=True),
                  sprite([A(T(240, 66, 0xFF506070 + 0x0C0000 * i)) for i in range(7)]),
                  sprite([A(T(222, 28, PRESSED) if i == 5 else T(222, 28, NORMAL) if i == 6 else
                           S(100, 100, -25, -80, 0xFF203040) if i == 4 else C(48, 48, 0xFF505050, '?') if i == 19
                           else C(48, 48, 0xFF8060C0 + 0x040400 * i)) for i in range(20)], short=True),
                  icons(), ball_sel(), sprite([A(C(80, 16, 0xFF4070A0 + 0x101000 * i)) for i in range(5)])])
    write_pack('7.pak', [room_image(w, h, c) for lane, wall in ROOMS
                         for w, h, c in ((320, 136, lane), (576, 112, wall), (576, 56, 0xFF181820))])
    write_asset('logo.png', png(200, 100, 0xFF3060C0))
    write_asset('n', png(24, 12, 0xFFE03030))
    for name, (w, h, c) in IGP.items():
        write_asset(name + '.png', png(w, h, c))


if __name__ == '__main__':
    main()
