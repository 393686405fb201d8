"""Pack container writer: the `*.pak` layout that CGame.openPack / ReadOffsetTable read.

byte 0: flags (0, stored); s16 BE block count N; N x s32 BE cumulative end offsets; the blocks.
"""
import os
import struct

ASSETS = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'src', 'main', 'assets')


def pack(blocks):
    out = bytearray([0]) + struct.pack('>h', len(blocks))
    end = 0
    for blk in blocks:
        end += len(blk)
        out += struct.pack('>i', end)
    for blk in blocks:
        out += blk
    return bytes(out)


def write_asset(name, data):
    """Writes bytes to src/main/assets/<name> (name as the game asks for it, without the leading '/')."""
    os.makedirs(ASSETS, exist_ok=True)
    with open(os.path.join(ASSETS, name), 'wb') as f:
        f.write(data)


def write_pack(name, blocks):
    write_asset(name, pack(blocks))
