"""Makes the data packs 0, 8, 9, 10 and 11 and the six text packs (texts.py) in src/main/assets.

Run: python3 tools/gen/data.py     (plain Python 3, no packages)
The records below are the readable source; each block holds exactly what its CGame loader reads.
"""
import math
import struct

from pak import write_pack
import texts


def s8(*v): return struct.pack('>%db' % len(v), *v)
def s16(*v): return struct.pack('>%dh' % len(v), *v)


# ---- /0.pak: math_init reads 256 cos, 256 sin, 258 tan, 256 sqrt as little-endian int32 ----
# Trig tables are scaled by 256 (MATH_ADJ brings them to 64); angles are 256 per turn.
# sqrt[i] = 16*sqrt(i), as math_sqrt shifts by half the input shift.

def rnd(x): return int(math.floor(x + 0.5))


def table(values): return b''.join(struct.pack('<i', v) for v in values)


def math_pack():
    a = [2 * math.pi * i / 256 for i in range(258)]
    tan = [max(-1 << 24, min(1 << 24, rnd(256 * math.tan(x)))) for x in a]
    return [table(rnd(256 * math.cos(x)) for x in a[:256]), table(rnd(256 * math.sin(x)) for x in a[:256]),
            table(tan), table(rnd(16 * math.sqrt(i)) for i in range(256))]


# ---- /9.pak block 0: special shots, 6 shorts each ----
# (ball in frame 0/1/-1 any, pins standing before (-1 any), pins standing after, level text, money, result)
# Pin n (bit n-1): 1 head pin; 2,3; 4,5,6; 7,8,9,10. Result: 0 split, 1 plain, 2 strike, 4 spare.
def pins(*p): return sum(1 << (n - 1) for n in p)


# Named leaves (level text, pins left, split?, money for converting it). Records 2.. hold each leave
# twice: left by the first ball (record 2k), then converted by the second (record 2k+1); the
# challenge sets pick these records by index and rack the leave.
LEAVES = [
    (21, pins(5, 10), 1, 600),     # dime store
    (22, pins(5, 7), 1, 600),      # Kresge
    (23, pins(2, 7), 1, 500), (23, pins(3, 10), 1, 500),           # baby split
    (24, pins(2, 7, 8), 1, 550), (24, pins(3, 9, 10), 1, 550),     # baby split with company
    (25, pins(8, 10), 1, 650), (25, pins(7, 9), 1, 650),           # Cincinnati
    (26, pins(4, 9), 1, 700),      # strike split
    (27, pins(3, 6, 10), 0, 300), (27, pins(2, 4, 7), 0, 300),     # poison ivy
    (28, pins(4, 6), 1, 800),      # little bed posts
    (29, pins(7, 10), 1, 1000),    # bed posts
    (30, pins(1, 2, 10), 0, 450), (30, pins(1, 3, 7), 0, 450),     # washout
    (31, pins(4, 6, 7, 10), 1, 1000),                              # golden gate
    (32, pins(5, 7, 10), 1, 800),  # lily
    (33, pins(2, 8), 0, 250), (33, pins(3, 9), 0, 250),            # double wood
    (34, pins(4, 7, 9, 10), 1, 900), (34, pins(6, 7, 8, 10), 1, 900),  # grandma's teeth
    (36, pins(2, 4, 5, 8), 0, 350), (36, pins(3, 5, 6, 9), 0, 350),    # bucket
    (37, pins(7), 0, 150),         # light seven
    (38, pins(8), 0, 150),         # mother-in-law
    (39, pins(10), 0, 150),        # ringing ten
    (40, pins(7, 8, 9, 10), 0, 400),   # back row
    (41, pins(5), 0, 200),         # kingpin
    (42, pins(1, 2, 4, 7), 0, 400), (42, pins(1, 3, 6, 10), 0, 400),   # picket fence
    (45, pins(4, 6, 7, 9, 10), 1, 900), (45, pins(4, 6, 7, 8, 10), 1, 900),  # big five
    (46, pins(2, 7, 10), 1, 700), (46, pins(3, 7, 10), 1, 700),    # faith, hope
    (48, pins(2, 4, 5), 0, 300), (48, pins(3, 5, 6), 0, 300),      # three-quarter bucket
]
PICKET_FENCE_SPARE = 43


def special_shots():
    recs = [(0, 1023, 0, 35, 300, 2),    # strike
            (1, -1, 0, 44, 150, 4)]      # spare
    for text, leave, split, money in LEAVES:
        recs.append((0, 1023, leave, text, 0, 0 if split else 1))
        recs.append((1, leave, 0, PICKET_FENCE_SPARE if text == 42 else text, money, 4))
    assert len(recs) == 74
    return b''.join(s16(*r) for r in recs)


# ---- block 1: skill tests, 2 stages x 5 sets: n posts (x, y) then the target pin (x, y) ----
# Posts come in pairs: odd post's edge reaches 15 to its right, even post's 15 to its left.
def gate(cx, y, half): return [(cx - half, y), (cx + half, y)]


SKILL_TESTS = [
    # stage 0 (challenge 31): one gate 40 wide
    (gate(0, 800, 35), (0, 1800)), (gate(-25, 900, 35), (-20, 1800)), (gate(25, 900, 35), (20, 1800)),
    (gate(-30, 1100, 35), (30, 1800)), (gate(30, 1100, 35), (-30, 1800)),
    # stage 1 (challenge 32): two gates 30 wide
    (gate(-25, 700, 30) + gate(25, 1200, 30), (0, 1800)), (gate(25, 700, 30) + gate(-25, 1200, 30), (0, 1800)),
    (gate(0, 600, 30) + gate(-30, 1100, 30), (-40, 1800)), (gate(0, 600, 30) + gate(30, 1100, 30), (40, 1800)),
    (gate(-30, 800, 30) + gate(30, 1300, 30), (-20, 1800)),
]


def skill_tests():
    return b''.join(s16(len(posts), *[c for p in posts + [target] for c in p]) for posts, target in SKILL_TESTS)


# ---- block 2: players (name text in common texts, spin, strength, accuracy 1..5) ----
PLAYERS = [(84, 3, 3, 3), (86, 3, 3, 3),     # the two main characters
           (88, 2, 3, 3), (90, 3, 4, 3), (92, 4, 4, 4), (94, 5, 5, 4)]

# ---- block 3: bonuses (name menu text, BONUS sprite anim, description menu text); id = index ----
# 0..3 are won by play: score 200, score 300, the 7-10 converted, a turkey; the rest by missions.
BONUS_TEXTS = [117, 119, 121, 123, 125, 127, 129, 131, 133, 135, 139, 141, 143, 145, 147, 149]
BONUS_ANIMS = [0, 1, 2, 3] + list(range(7, 19))
BONUSES = [(t, a, t + 1) for t, a in zip(BONUS_TEXTS, BONUS_ANIMS)]

# ---- block 4: cities: home then 1..6 ----
# (name text, MENU anim locked, MENU anim base (base+1 unlocked), photo, map x, map y, room,
#  battle opponent AI*10+player, challenge type 27..32)
CITIES = [(71, 10, 10, 0, 240, 60, 0, 12, 27)]
CITY_XY = [(40, 30), (120, 80), (200, 30), (280, 80), (360, 30), (440, 80)]
CITY_OPP = [22, 33, 44, 55, 61, 72]
for k in range(1, 7):
    CITIES.append((70 + 2 * k, 17 + 3 * k, 15 + 3 * k, k) + CITY_XY[k - 1] + (min(k - 1, 4), CITY_OPP[k - 1], 26 + k))


def cities():
    return b''.join(s8(*c[:4]) + s16(*c[4:6]) + s8(*c[6:]) for c in CITIES)


# ---- block 5: dialogs: (npc player id, first text id, lines); lines alternate npc / main character ----
# Map dialogs (M) read menu texts, match dialogs (L) level texts.
DIALOGS = [
    (1, 55, 3),    # 0  M after locating home
    (2, 98, 3),    # 1  L LV1
    (2, 58, 2),    # 2  M LV1 -> LV2
    (2, 101, 2),   # 3  L LV2
    (2, 60, 2),    # 4  M LV2 -> LV3
    (2, 103, 2),   # 5  L LV3
    (3, 62, 4),    # 6  M LV3 -> LV4
    (3, 105, 2),   # 7  L LV4
    (3, 66, 3),    # 8  M LV4 -> LV5
    (3, 107, 2),   # 9  L LV5
    (3, 69, 3),    # 10 M LV5 -> LV6
    (3, 109, 2),   # 11 L LV6
    (4, 72, 2),    # 12 M LV6 -> LV7
    (4, 74, 3),    # 13 M before LV7
    (4, 111, 3),   # 14 L LV7
    (4, 77, 2),    # 15 M LV7 -> LV8
    (4, 114, 2),   # 16 L LV8
    (4, 79, 3),    # 17 M LV8 -> LV9
    (4, 116, 3),   # 18 L LV9
    (5, 82, 3),    # 19 M LV9 -> LV10
    (5, 85, 2),    # 20 M before LV10
    (5, 119, 3),   # 21 L LV10
    (5, 87, 3),    # 22 M LV10 -> LV11
    (5, 122, 2),   # 23 L LV11
    (5, 90, 5),    # 24 M LV11 -> LV12
    (5, 124, 3),   # 25 L LV12
    (1, 95, 3),    # 26 M LV12 -> LV13
    (1, 98, 3),    # 27 M before LV13
    (1, 127, 2),   # 28 L LV13
    (1, 101, 4),   # 29 M LV13 -> LV14
    (1, 129, 3),   # 30 L LV14
    (1, 105, 3),   # 31 M LV14 -> LV15
    (1, 132, 2),   # 32 L LV15
    (2, 108, 4),   # 33 M before LV16
    (2, 134, 4),   # 34 L LV16
    (2, 112, 2),   # 35 M LV16 -> LV17
    (2, 138, 2),   # 36 L LV17
    (2, 114, 2),   # 37 M LV17 -> LV18
    (2, 140, 2),   # 38 L LV18
]


def dialogs():
    b = s8(len(DIALOGS))
    for npc, first, n in DIALOGS:
        b += s8(n) + bytes(v for i in range(n) for v in ((npc, 0)[i & 1], first + i))
    return b


# ---- block 6: missions LV1..LV18, three per city ----
# Modes: 0 single, 1 battle, 2 challenge. Conditions (type, value): 0 beat the opponent, 1 score >= value,
# 2 money >= value*1000, 3 medal <= value (0 gold, 1 silver, 2 bronze).
# Unlocks (type, value): 1 city mode city*10+mode, 2 player, 3 ball, 4 bonus. Each mission also
# unlocks the city mode of the next one.
S, B, C = 0, 1, 2
MISSIONS = [
    # mode, param, conditions, unlocks, new dialog, match dialog, completion dialog
    (S, 2, [(1, 50)], [(4, 4)], 0, 1, -1),               # LV1 (5 frames)
    (C, 27, [(3, 2)], [(3, 1)], 2, 3, -1),               # LV2
    (B, 22, [(0, 0)], [(2, 2), (4, 5)], 4, 5, -1),       # LV3
    (S, 3, [(1, 100)], [(4, 6)], 6, 7, -1),              # LV4
    (B, 33, [(0, 0)], [(3, 2)], 8, 9, -1),               # LV5
    (C, 28, [(3, 2)], [(2, 3), (4, 7)], 10, 11, 13),     # LV6
    (S, 4, [(1, 120)], [(4, 8)], 12, 14, -1),            # LV7
    (C, 29, [(3, 1)], [(3, 3)], 15, 16, 20),             # LV8
    (B, 44, [(0, 0), (2, 3)], [(2, 4), (4, 9)], 17, 18, -1),  # LV9
    (S, 5, [(1, 140)], [(4, 10)], 19, 21, -1),           # LV10
    (C, 30, [(3, 1)], [(3, 4)], 22, 23, 27),             # LV11
    (B, 55, [(0, 0)], [(2, 5), (4, 11)], 24, 25, -1),    # LV12
    (S, 1, [(1, 160)], [(4, 12)], 26, 28, -1),           # LV13
    (B, 61, [(0, 0)], [(3, 5)], 29, 30, -1),             # LV14
    (C, 31, [(3, 1)], [(4, 13)], 31, 32, -1),            # LV15
    (S, 2, [(1, 180), (2, 8)], [(4, 14)], 33, 34, -1),   # LV16
    (C, 32, [(3, 1)], [], 35, 36, -1),                   # LV17
    (B, 72, [(0, 0)], [(4, 15)], 37, 38, -1),            # LV18
]


def missions():
    b = b''
    for m, (mode, param, conds, unlocks, new_dlg, match_dlg, done_dlg) in enumerate(MISSIONS):
        if m + 1 < len(MISSIONS):
            unlocks = [(1, ((m + 1) // 3 + 1) * 10 + MISSIONS[m + 1][0])] + unlocks
        conds = conds + [(-1, 0)] * (3 - len(conds))
        unlocks = unlocks + [(-1, -1)] * (3 - len(unlocks))
        b += s8(37 + m, m // 3 + 1, mode, param)
        b += b''.join(s8(t) + s16(v) for t, v in conds)
        b += b''.join(s8(t, v) for t, v in unlocks)
        b += s8(new_dlg, match_dlg, done_dlg, -1)
    return b


# ---- /8.pak: room actors (x, y, z, sprite slot 0..5, anim); block 7 of 9.pak lists the slots ----
# Slot 1 anim 0 / 1: the ball and pins of the next lane (x -170).
NEXT_LANE = [(-170, 1850, 0, 1, 0), (-170, 1950, 0, 1, 1)]
ROOMS = [
    [(-200, 1950, 0, 0, 0), (210, 1950, 0, 0, 2), (0, 2000, 60, 0, 6), (250, 1900, 0, 0, 16), (120, 2000, 50, 2, 0)],
    [(-220, 1950, 0, 0, 10), (200, 1950, 0, 0, 4), (160, 1900, 0, 0, 7), (260, 1900, 0, 0, 8), (0, 2000, 50, 2, 0)],
    [(-230, 1950, 0, 0, 11), (220, 1950, 0, 0, 9), (0, 2000, 60, 0, 15), (-90, 2000, 70, 4, 2), (90, 2000, 70, 4, 3),
     (-140, 2000, 70, 4, 4), (140, 2000, 70, 4, 5)],
    [(210, 1950, 0, 5, 0), (260, 1950, 0, 5, 1), (230, 1900, 0, 5, 2), (0, 2000, 60, 0, 6)],
    [(-260, 2000, 0, 3, 2), (0, 2050, 0, 3, 1), (240, 2000, 0, 3, 0), (-220, 1950, 0, 3, 3), (200, 1950, 0, 3, 4),
     (150, 1900, 0, 4, 0), (260, 1900, 0, 4, 12)],
]


def room_actors(room): return b''.join(s16(*a[:3]) + bytes(a[3:]) for a in room + NEXT_LANE)


def config():
    return s8(len(ROOMS)) + b''.join(struct.pack('>i', sum(set(1 << a[3] for a in r + NEXT_LANE))) for r in ROOMS)


# ---- /11.pak block 1: videos (4-colour dot frames) and the sequence table ----
def rle(dots):
    """Frame type 2: runs of (colour << 6 | length <= 63) over the rows."""
    runs, flat = [], [c for row in dots for c in row]
    i = 0
    while i < len(flat):
        n = 1
        while i + n < len(flat) and flat[i + n] == flat[i] and n < 63:
            n += 1
        runs.append(flat[i] << 6 | n)
        i += n
    return bytes([2]) + struct.pack('<H', len(runs)) + bytes(runs)


def video(w, h, frames): return struct.pack('<3H', len(frames), w, h) + b''.join(frames)


def band(w, h, half, colour):
    """Background 0 with a centred horizontal band half rows high either side (colour) framed by colour 1."""
    return [[colour if abs(2 * y - h + 1) < 2 * half else (1 if abs(2 * y - h + 1) < 2 * half + 4 else 0)
             for x in range(w)] for y in range(h)]


def rings(w, h, step):
    """Concentric rectangles cycling colours 1..3, moving outwards with step."""
    return [[1 + (min(x, y, w - 1 - x, h - 1 - y) - step) // 2 % 3 for x in range(w)] for y in range(h)]


def videos():
    logo = video(60, 19, [bytes([1, 0])] + [rle(band(60, 19, k, 2)) for k in range(1, 8)] + [rle(band(60, 19, 7, 3))])
    dance = video(60, 37, [rle(rings(60, 37, s)) for s in range(12)] + [bytes([1, 0])])
    miss = video(60, 19, [bytes([1, 3])] + [rle(band(60, 19, k, 3)) for k in range(7, 0, -1)] + [bytes([1, 0])])
    data = logo + dance + miss
    at = {'logo': 0, 'dance': len(logo), 'miss': len(logo) + len(dance)}
    # sequences at byte offsets 0, 6, ... (VSEQ_ALL_*): one video each, then -1 = end
    seq = ['logo'] * 5 + ['dance'] * 3 + ['miss'] * 3 + ['dance']
    table = b''.join(s8(1) + struct.pack('>i', at[v]) + s8(-1) for v in seq)
    return [b'', struct.pack('>i', len(data)) + data + struct.pack('>i', len(table)) + table]


# ---- /10.pak: sounds 0..5 WAV (8-bit mono 8 kHz), 6..21 MIDI (format 0) ----
def wav(samples):
    d = bytes(samples)
    return (b'RIFF' + struct.pack('<I', 36 + len(d)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8)
            + b'data' + struct.pack('<I', len(d)) + d)


def tone(f0, f1, secs, noise=False):
    """A square wave gliding from f0 to f1 Hz (or noise) with a falling volume."""
    n, out, phase, r = int(8000 * secs), [], 0.0, 1
    for i in range(n):
        phase += (f0 + (f1 - f0) * i / n) / 8000
        r = (r * 1103515245 + 12345) & 0x7FFFFFFF
        v = (r >> 16) % 2 if noise else int(phase * 2) % 2
        out.append(128 + int((v * 2 - 1) * 60 * (1 - i / n)))
    return wav(out)


SOUNDS = [tone(70, 50, 0.4), tone(0, 0, 0.15, True), tone(1200, 1200, 0.05),     # roll, hit, menu browse
          tone(300, 300, 0.2), tone(400, 200, 0.25), tone(600, 1200, 0.2)]       # too powerful, bad, good shot

C4, D4, E4, F4, G4, A4, B4, C5, D5, E5, G5, A5, C6 = 60, 62, 64, 65, 67, 69, 71, 72, 74, 76, 79, 81, 84
TUNES = [  # (General MIDI program, [(note, length in 16ths)]) for sounds 6..21
    (0, [(C5, 2), (E5, 2)]),                                          # 6 replay
    (0, [(G5, 1), (C6, 2)]),                                          # 7 menu confirm
    (0, [(C4, 2), (E4, 2), (G4, 2), (C5, 4), (G4, 2), (C5, 6)]),      # 8 title
    (56, [(C5, 2), (E5, 2), (G5, 2), (C6, 6)]),                       # 9 level win
    (0, [(G4, 3), (E4, 3), (C4, 6)]),                                 # 10 level fail
    (0, [(D4, 2), (F4, 2), (A4, 2), (D5, 4)]),                        # 11 city 1
    (0, [(E4, 2), (G4, 2), (B4, 2), (E5, 4)]),                        # 12 city 2
    (0, [(F4, 2), (A4, 2), (C5, 2), (F4, 4)]),                        # 13 city 3
    (0, [(G4, 2), (B4, 2), (D5, 2), (G5, 4)]),                        # 14 city 4
    (0, [(A4, 2), (C5, 2), (E5, 2), (A5, 4)]),                        # 15 city 5
    (0, [(E5, 1), (G5, 1), (C6, 3)]),                                 # 16 unlock
    (0, [(A5, 1), (A5, 1)]),                                          # 17 SMS
    (0, [(C5, 1), (G5, 1), (C6, 2)]),                                 # 18 reward
    (0, [(E5, 1), (C5, 2)]),                                          # 19 text reward
    (0, [(C6, 1)]),                                                   # 20 score
    (0, [(C6, 1), (G5, 1), (E5, 1), (C5, 3)]),                        # 21 score end
]


def midi(program, notes):
    """Format 0, 96 ticks a quarter, 120 bpm; one note at a time."""
    ev = b'\x00\xff\x51\x03\x07\xa1\x20' + bytes([0, 0xC0, program])
    for note, n16 in notes:
        ev += bytes([0, 0x90, note, 100]) + varlen(24 * n16) + bytes([0x80, note, 0])
    ev += b'\x00\xff\x2f\x00'
    return b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96) + b'MTrk' + struct.pack('>I', len(ev)) + ev


def varlen(v):
    b = [v & 0x7F]
    while v > 0x7F:
        v >>= 7
        b.insert(0, v & 0x7F | 0x80)
    return bytes(b)


def main():
    write_pack('0.pak', math_pack())
    player_block = b''.join(bytes(p) for p in PLAYERS)
    bonus_block = b''.join(bytes(b) for b in BONUSES)
    write_pack('9.pak', [special_shots(), skill_tests(), player_block, bonus_block, cities(), dialogs(), missions(),
                         config()])
    write_pack('8.pak', [room_actors(r) for r in ROOMS])
    write_pack('10.pak', SOUNDS + [midi(p, n) for p, n in TUNES])
    write_pack('11.pak', videos())
    texts.main()


if __name__ == '__main__':
    main()
