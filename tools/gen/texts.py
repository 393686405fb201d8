"""Makes the text packs /EN.pak ... /SP.pak from texts.txt (run through data.py, or alone).

Each pack holds 3 blocks (common, menu, level) as LoadTextBlock reads them: s16 BE count, then the
strings as DataInputStream.readUTF reads them. A text is the plain words of its DTextID name
(InstantPlay -> "Instant Play"), followed by the markers listed after the name in texts.txt; the
only text that differs between packs is LanguageName, the pack's own language name.
"""
import os
import re
import struct

from pak import write_pack

HERE = os.path.dirname(os.path.abspath(__file__))
LANGUAGES = [('EN', 'English'), ('DE', 'Deutsch'), ('FR', 'Fran\u00e7ais'), ('IT', 'Italiano'),
             ('PT', 'Portugu\u00eas'), ('SP', 'Espa\u00f1ol')]
LANGUAGE_NAME = (0, 2)   # block, index of Text_ID_LanguageName


def words(name):
    name = re.sub(r'(?<=[a-z])(?=[A-Z0-9])|(?<=[A-Z])(?=[A-Z][a-z])', ' ', name)
    return ' '.join(w for w in name.split('_') if w)


def read_blocks():
    """texts.txt: '[block]' headers, then one 'Name [markers]' line per index."""
    blocks = []
    for line in open(os.path.join(HERE, 'texts.txt'), encoding='utf-8'):
        line = line.strip()
        if line.startswith('['):
            blocks.append([])
        elif line and not line.startswith('#'):
            name, _, markers = line.partition(' ')
            blocks[-1].append((words(name) + ' ' + markers).strip())
    return blocks


def utf(s):
    b = s.encode('utf-8')
    return struct.pack('>H', len(b)) + b


def main():
    blocks = read_blocks()
    for code, language in LANGUAGES:
        b, i = LANGUAGE_NAME
        blocks[b][i] = language
        write_pack(code + '.pak', [struct.pack('>h', len(t)) + b''.join(utf(s) for s in t) for t in blocks])


if __name__ == '__main__':
    main()
