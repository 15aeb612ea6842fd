#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape (circle or square) of one colour on a clear ground.
Usage: placeholder.py OUT.png RRGGBB [circle|square] [size]"""
import struct, sys, zlib

def png(path, rgb, shape='circle', size=48):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    c = (size - 1) / 2
    for y in range(size):
        row = b'\0'
        for x in range(size):
            inside = shape == 'square' or (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(row)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
    data += chunk(b'IDAT', zlib.compress(b''.join(rows))) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

if __name__ == '__main__':
    a = sys.argv[1:]
    png(a[0], a[1], a[2] if len(a) > 2 else 'circle', int(a[3]) if len(a) > 3 else 48)
